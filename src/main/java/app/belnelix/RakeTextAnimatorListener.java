/*
 * Runs the opening steps of the rake button animation and hands the rest to RakeAnimatorListener.
 * The default stage, used for any value other than 0, makes rakeText appear with a fade and a
 * downward slide and announces a message for accessibility; its end starts stage 0. Stage 0 waits
 * 500 ms, then slides the rake toward the right of the button while fading rakeText out, and
 * passes control to RakeAnimatorListener stage 1. Every animator goes to animationCallback before
 * it starts, and both steps stop if the fragment's view is inactive.
 */
package app.belnelix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensionsKt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RakeTextAnimatorListener implements Animator.AnimatorListener {
    /**
     * Passed on unchanged to RakeAnimatorListener, which casts it back to Function1.
     */
    public final Function1 animationCallback;
    public final LinearLayout buttonLayout;
    public final ScfRakeCountFragment fragment;
    public final TextView rakeLabel;
    public final ImageView rakeImage;
    public final TextView rakeText;
    public final int stage;

    public RakeTextAnimatorListener(ScfRakeCountFragment scfRakeCountFragment, ImageView imageViewRake, TextView textViewRake, LinearLayout linearLayout, TextView textView, Function1 function1, int stage) {
        this.stage = stage;
        this.fragment = scfRakeCountFragment;
        this.rakeImage = imageViewRake;
        this.rakeText = textViewRake;
        this.buttonLayout = linearLayout;
        this.rakeLabel = textView;
        this.animationCallback = function1;
    }

    /**
     * These three callbacks only check the argument; a cancelled animator still reaches
     * onAnimationEnd, so cancelling advances the chain while the view is active.
     */
    public void onAnimationCancel(Animator p0) {
        switch (this.stage) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
        }
    }

    public void onAnimationRepeat(Animator p0) {
        switch (this.stage) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
        }
    }

    public void onAnimationStart(Animator p0) {
        switch (this.stage) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
        }
    }

    public void onAnimationEnd(Animator p0) {
        int i = this.stage;
        Function1 function1 = this.animationCallback;
        TextView textView = this.rakeLabel;
        LinearLayout linearLayout = this.buttonLayout;
        TextView textView2 = this.rakeText;
        ImageView imageView = this.rakeImage;
        ScfRakeCountFragment scfRakeCountFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                if (scfRakeCountFragment.isViewActive()) {
                    Intrinsics.checkNotNullParameter(imageView, "imageViewRake");
                    Intrinsics.checkNotNullParameter(textView2, "textViewRake");
                    Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutButton");
                    Intrinsics.checkNotNullParameter(textView, "rakeLabel");
                    Intrinsics.checkNotNullParameter(function1, "onNewAnimation");
                    // The target is computed in floats from the laid-out width at this moment; a
                    // 333 px button gives 333 / 100 * 75 = 249.75 px.
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Move the rake to three quarters of the button width.
                    ObjectAnimator moveRakeRight = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X,
                            new float[]{(float) linearLayout.getWidth() / 100 * 75});
                    moveRakeRight.setRepeatCount(0);
                    moveRakeRight.setDuration(700L);
                    // This fade acts on rakeText, not on rakeLabel, which RakeAnimatorListener
                    // later blinks.
                    ObjectAnimator fadeOutText = ObjectAnimator.ofFloat(textView2, View.ALPHA, new float[]{1.0f, 0.0f});
                    fadeOutText.setDuration(400L);
                    // The next step depends on the 700 ms move, not the 400 ms fade, so it begins
                    // 500 + 700 = 1200 ms after the set starts.
                    moveRakeRight.addListener(new RakeAnimatorListener(scfRakeCountFragment, imageView, linearLayout, textView, function1, 1));
                    animatorSet.playTogether(new Animator[]{moveRakeRight, fadeOutText});
                    animatorSet.setStartDelay(500L);
                    function1.invoke(animatorSet);
                    animatorSet.start();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                if (scfRakeCountFragment.isViewActive()) {
                    Intrinsics.checkNotNullParameter(imageView, "imageViewRake");
                    Intrinsics.checkNotNullParameter(textView2, "textViewRake");
                    Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutButton");
                    Intrinsics.checkNotNullParameter(textView, "rakeLabel");
                    Intrinsics.checkNotNullParameter(function1, "onNewAnimation");
                    ViewExtensionsKt.show(textView2);
                    // Alpha is set to 0 after show so the text does not appear at full opacity
                    // before the fade-in's first frame.
                    textView2.setAlpha(0.0f);
                    textView2.announceForAccessibility(scfRakeCountFragment.getString(2131952530));
                    ObjectAnimator fadeInText = ObjectAnimator.ofFloat(textView2, View.ALPHA, new float[]{0.0f, 1.0f});
                    fadeInText.setDuration(300L);
                    // Starts 100 px above its resting place and slides down to translation 0.
                    ObjectAnimator slideTextUp = ObjectAnimator.ofFloat(textView2, View.TRANSLATION_Y, new float[]{-100.0f, 0.0f});
                    slideTextUp.setDuration(500L);
                    // The listener sits on the 500 ms slide rather than the 300 ms fade, so stage
                    // 0 starts only when both have finished.
                    slideTextUp.addListener(new RakeTextAnimatorListener(scfRakeCountFragment, imageView, textView2, linearLayout, textView, function1, 0));
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(new Animator[]{fadeInText, slideTextUp});
                    function1.invoke(animatorSet2);
                    animatorSet2.start();
                    return;
                }
                return;
        }
    }
}
