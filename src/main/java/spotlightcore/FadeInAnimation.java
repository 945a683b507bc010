package spotlightcore;

import android.view.animation.AlphaAnimation;

/** The fade-in of a spotlight overlay, from one alpha to another. */
public final class FadeInAnimation extends AlphaAnimation {
    public FadeInAnimation(float fromAlpha, float toAlpha) {
        super(fromAlpha, toAlpha);
    }
}
