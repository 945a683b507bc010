package spotlightcore;

import android.graphics.Typeface;
import android.view.animation.Animation;

/** How a spotlight leaves the screen, and the typeface and text its tooltip may override. */
public final class AnimationConfig {
    public Animation exitAnimation;
    public Typeface typeface;
    public CharSequence text;
}
