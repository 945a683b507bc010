/*
 * Runs the later steps of the rake button animation, one step per stage, and each step starts the
 * next when its animator ends. Stage 1 follows the rake's slide to the right: it rotates the rake
 * back upright, returns it to x offset 0 and shrinks the button to a dimension resource, then
 * chains to stage 0. Stage 0 blinks the rake and its label, then chains to the last stage, which
 * restores the views and runs the final callback. Stages 1 and 0 do nothing once the fragment's
 * view is inactive, which ends the chain.
 */
package app.belnelix;

import app.functional.Callback;
import kotlin.jvm.functions.Function1;
import app.functional.Supplier;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensionsKt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RakeAnimatorListener implements Animator.AnimatorListener {
    public final ImageView rakeImage;
    public final TextView rakeLabel;
    public final LinearLayout buttonLayout;
    public final ScfRakeCountFragment fragment;
    /**
     * Holds a Function1 for stages 0 and 1, which is called with every new animator before it
     * starts, and a Callback or null for any other stage; a mismatched type throws
     * ClassCastException in onAnimationEnd.
     */
    public final Object onFinished;
    public final int stage;

    public RakeAnimatorListener(ScfRakeCountFragment scfRakeCountFragment, ImageView imageView, LinearLayout linearLayout, TextView textView, Object block, int stage) {
        this.stage = stage;
        this.fragment = scfRakeCountFragment;
        this.rakeImage = imageView;
        this.buttonLayout = linearLayout;
        this.rakeLabel = textView;
        this.onFinished = block;
    }

    /**
     * Cancel, repeat and start only check the argument; Android still calls onAnimationEnd after a
     * cancel, so a cancelled step moves the chain on unless the view is inactive.
     */
    public void onAnimationCancel(Animator p0) {
        switch (this.stage) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
            case 1:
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
            case 1:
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
            case 1:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                return;
        }
    }

    public void onAnimationEnd(Animator p0) {
        int i = this.stage;
        Object supplier = this.onFinished;
        TextView textView = this.rakeLabel;
        LinearLayout linearLayout = this.buttonLayout;
        ImageView imageView = this.rakeImage;
        ScfRakeCountFragment scfRakeCountFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "p0");
                if (scfRakeCountFragment.isViewActive()) {
                    // Blink the rake and its label after the button has shrunk back.
                    Function1 onNewAnimation = (Function1) supplier;
                    // This is the callback the last stage runs when blinking finishes.
                    FragmentCallback callback = new FragmentCallback(scfRakeCountFragment, 0);
                    Intrinsics.checkNotNullParameter(imageView, "imageViewRake");
                    Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutButton");
                    Intrinsics.checkNotNullParameter(textView, "rakeLabel");
                    Intrinsics.checkNotNullParameter(onNewAnimation, "onNewAnimation");
                    Property property = View.ALPHA;
                    ObjectAnimator blinkRake = ObjectAnimator.ofFloat(imageView, property, new float[]{0.0F, 1.0F});
                    ObjectAnimator blinkLabel = ObjectAnimator.ofFloat(textView, property, new float[]{0.0F, 1.0F});
                    blinkRake.setDuration(1000L);
                    blinkRake.setRepeatMode(2);
                    // Each pass lasts 1000 ms and repeats 75 times in REVERSE mode (2), so 76
                    // passes take 76 s; an even number of passes ends on a backward pass, leaving
                    // the rake at alpha 0.
                    blinkRake.setRepeatCount(75);
                    blinkLabel.setDuration(1000L);
                    blinkLabel.setRepeatMode(2);
                    blinkLabel.setRepeatCount(75);
                    ViewExtensionsKt.show(textView);
                    // Only blinkRake carries the listener; both animators share the same duration
                    // and repeat count, so the label ends at the same moment.
                    blinkRake.addListener(new RakeAnimatorListener(scfRakeCountFragment, imageView, linearLayout, textView, callback, 2));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(blinkRake, blinkLabel);
                    onNewAnimation.invoke(animatorSet);
                    animatorSet.start();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(p0, "p0");
                if (scfRakeCountFragment.isViewActive()) {
                    Function1 onNewAnimation = (Function1) supplier;
                    Intrinsics.checkNotNullParameter(imageView, "imageViewRake");
                    Intrinsics.checkNotNullParameter(linearLayout, "linearLayoutButton");
                    Intrinsics.checkNotNullParameter(textView, "rakeLabel");
                    Intrinsics.checkNotNullParameter(onNewAnimation, "onNewAnimation");
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The rotation always starts from -90 degrees, whatever the current angle, and
                    // takes 800 ms.
                    ObjectAnimator animatorRakeEnd = ObjectAnimator.ofFloat(imageView, View.ROTATION, new float[]{-90.0F, 0.0F});
                    animatorRakeEnd.setRepeatCount(0);
                    animatorRakeEnd.setDuration(800L);
                    // With a single target value, the animator starts from the rake's current
                    // offset and ends at 0.
                    ObjectAnimator animatorRakeBack = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, new float[]{0.0F});
                    animatorRakeBack.setRepeatCount(0);
                    animatorRakeBack.setDuration(scfRakeCountFragment.getResources().getInteger(2131427398));
                    // This set is started directly and is not passed to onNewAnimation; only
                    // widthAnimator below is.
                    animatorSet.playTogether(animatorRakeEnd, animatorRakeBack);
                    animatorSet.start();
                    // Animates from the measured width to the dimension resource; the int cast
                    // truncates its float pixel value, so 48.7 becomes 48.
                    ValueAnimator widthAnimator = ValueAnimator.ofInt(linearLayout.getMeasuredWidth(),
                            (int) scfRakeCountFragment.getResources().getDimension(2131166258));
                    widthAnimator.addUpdateListener(new WidthUpdateListener(linearLayout, 1));
                    // When the shrink ends, stage 0 starts the blink with the same onNewAnimation.
                    widthAnimator.addListener(new RakeAnimatorListener(scfRakeCountFragment, imageView, linearLayout, textView, onNewAnimation, 0));
                    widthAnimator.setDuration(800L);
                    onNewAnimation.invoke(widthAnimator);
                    widthAnimator.start();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                if (scfRakeCountFragment.isViewActive()) {
                    // Alpha is reset because the blink ends at 0; the label is hidden instead, and
                    // the button accepts clicks again.
                    imageView.setAlpha(1.0F);
                    linearLayout.setClickable(true);
                    ViewExtensionsKt.hide(textView);
                }
                // The callback runs even when the view is inactive; a null callback is skipped.
                Callback callback2 = (Callback) supplier;
                if (callback2 != null) {
                    callback2.call();
                    return;
                }
                return;
        }
    }
}
