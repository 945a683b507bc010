package app.schedule.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * An implementation of the {@link android.view.animation.Animation.AnimationListener} interface that changes
 * the visibility of a target view when an animation starts or ends.
 *
 * @param mode 0 makes the view visible when the animation starts;
 *             any other value hides the view when the animation ends.
 * @param targetView The view whose visibility will be modified during the animation.
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    /**
     * Only mode 0 is distinguished. Every other value behaves the same.
     */
    public final int mode;
    public final View targetView;

    public VisibilityAnimationListener(final View targetView, final int mode) {
        this.mode = mode;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // A nonzero mode hides the view with GONE once the animation ends, so it stops taking
        // layout space. Mode 0 leaves visibility unchanged here.
        switch (mode) {
            case 0 -> {
            }
            default -> {
                targetView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Mode 0 shows the view when the animation starts, so its first frame is visible. Other
        // modes do nothing at the start.
        switch (mode) {
            case 0 -> {
                targetView.setVisibility(View.VISIBLE);
            }
            default -> {
            }
        }
    }
}
