package app.ui.widget;

import Z0.A_2;
import Z0.r_2;

import app.ui.anim.ScaleUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Start and end capture both record scaleX under one key, and only for TextViews.
 */
public final class TextScaleTransition extends r_2 {
    @Override
    public final void d(A_2 transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            transitionValues.a.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final void g(A_2 transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            transitionValues.a.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public final Animator k(ViewGroup viewGroup, A_2 startValues, A_2 endValues) {
        // Either end missing or not a TextView yields no animator for this view.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = startValues.b;
        if (!(view instanceof TextView) || !(endValues.b instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) endValues.b;
        HashMap startMap = startValues.a;
        HashMap endMap = endValues.a;
        float endScale = 1.0f;
        // A missing captured value counts as 1.0, e.g. start absent and end 0.8 animates 1.0 to
        // 0.8.
        float startScale = startMap.get("android:textscale:scale") != null ? ((Float) startMap.get("android:textscale:scale")).floatValue() : 1.0f;
        if (endMap.get("android:textscale:scale") != null) {
            endScale = ((Float) endMap.get("android:textscale:scale")).floatValue();
        }
        // Equal scales need no animation.
        if (startScale == endScale) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        animator.addUpdateListener(new ScaleUpdateListener(1, this, textView));
        return animator;
    }
}
