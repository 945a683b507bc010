package spotlightcore;

import android.view.animation.AlphaAnimation;

/** The fade-out of a spotlight overlay, from one alpha to another. */
public final class FadeOutAnimation extends AlphaAnimation {
    public FadeOutAnimation(float fromAlpha, float toAlpha) {
        super(fromAlpha, toAlpha);
    }
}
