/*
 * Animates a TextView's uniform scale between transition scenes. Both capture methods store scaleX
 * under one key. createAnimator reads that pair, treating a missing entry as 1, and builds a
 * ValueAnimator that writes each interpolated value to both scaleX and scaleY of the end view.
 */
package app.ui.widget;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public final class TextScaleTransition extends Transition {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            // Only scaleX is captured; scaleY is taken to match it and is driven to the same
            // value.
            transitionValues.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        // A view present in only one scene, or a non-TextView on either side, gets no animator.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = startValues.view;
        if (!(view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) endValues.view;
        Map<String, Object> startMap = startValues.values;
        Map<String, Object> endMap = endValues.values;
        float endScale = 1.0f;
        float startScale = startMap.get("android:textscale:scale") != null ? ((Float) startMap.get("android:textscale:scale")).floatValue() : 1.0f;
        if (endMap.get("android:textscale:scale") != null) {
            endScale = ((Float) endMap.get("android:textscale:scale")).floatValue();
        }
        // Equal scales need no animation: a start of 0.8 and an end of 1.0 animate, while an
        // unscaled view captured at 1.0 in both scenes returns null.
        if (startScale == endScale) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        // The text is scaled evenly on both axes as the animation runs.
        animator.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            textView.setScaleX(scale);
            textView.setScaleY(scale);
        });
        return animator;
    }
}
