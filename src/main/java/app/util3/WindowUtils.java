package app.util3;

import android.content.Context;
import android.content.res.Resources;

/** Window measures the spotlight tooltips place themselves by. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** The status bar's height in pixels, 0 when the system does not tell it. */
    public static int statusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
