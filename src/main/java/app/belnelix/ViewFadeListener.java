/*
 * Animator listener that swaps two views once an animation ends: the image view fades in and the
 * cropping layer fades out to gone. The swap runs only while the fragment reports its view as
 * active. Start, cancel and repeat do nothing beyond checking their argument.
 */
package app.belnelix;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util3.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFadeListener implements Animator.AnimatorListener {
    public final ScfRakeCountFragment fragment;
    public final ImageView imageView;
    public final View rakeCroppingLayer;

    public ViewFadeListener(ScfRakeCountFragment scfRakeCountFragment, ImageView imageView, View relativeLayout) {
        this.fragment = scfRakeCountFragment;
        this.imageView = imageView;
        this.rakeCroppingLayer = relativeLayout;
    }

    @Override
    public void onAnimationStart(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    /**
     * Android also calls this after a cancel, so a cancelled animation still swaps the views.
     */
    @Override
    public void onAnimationEnd(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        if (this.fragment.isViewActive()) {
            ViewExtensionsKt.fadeIn(this.imageView);
            View rakeCroppingLayer = this.rakeCroppingLayer;
            ViewExtensionsKt.fadeOutGone(rakeCroppingLayer);
            // Alpha is put back to 1 after the fade-out call, so the layer is not left transparent
            // for whoever shows it next.
            rakeCroppingLayer.setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onAnimationRepeat(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
