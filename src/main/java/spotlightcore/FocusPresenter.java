package spotlightcore;

import android.graphics.Point;
import android.view.View;

import app.spotlight.FocusShape;

/** The focus area of a spotlight, worked out from its target on the given screen. */
public final class FocusPresenter {
    public final PrefsStore prefs;
    public final ScreenContext screen;
    public final SpotlightConfig config;
    public FocusShape shape = FocusShape.CIRCLE;
    public boolean hasFocus;
    public int centerX;
    public int centerY;
    public int radius;
    public int width;
    public int height;
    public int focusWidth;
    public int focusHeight;
    public int viewportHeight;

    public FocusPresenter(PrefsStore prefs, ScreenContext screen, SpotlightConfig config) {
        this.prefs = prefs;
        this.screen = screen;
        this.config = config;
    }

    /** The centre of the target in screen coordinates. */
    public Point centerOf(View target) {
        int[] location = new int[2];
        target.getLocationInWindow(location);
        return new Point(location[0] + target.getWidth() / 2, location[1] + target.getHeight() / 2);
    }
}
