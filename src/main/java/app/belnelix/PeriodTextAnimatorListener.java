/*
 * Updates the dashboard count on every frame of a number animation. Each frame writes the
 * animator's current value into the given TextView, then rebuilds the accessibility description of
 * countText and countContainer from a string resource chosen by the chart period and filled with
 * countText's current text. Frames that arrive after the fragment's view is gone change nothing.
 */
package app.belnelix;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class PeriodTextAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final ScfRakeCountFragment dashboard;
    public final ChartPeriod period;
    public final TextView textView;

    public PeriodTextAnimatorListener(ScfRakeCountFragment scfRakeCountFragment, TextView textView, ValueAnimator valueAnimator, ChartPeriod chartPeriod) {
        this.dashboard = scfRakeCountFragment;
        this.textView = textView;
        this.animator = valueAnimator;
        this.period = chartPeriod;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ScfRakeCountFragment.Companion companion = ScfRakeCountFragment.Companion;
        ScfRakeCountFragment scfRakeCountFragment = this.dashboard;
        Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        ChartPeriod chartPeriod = this.period;
        Intrinsics.checkNotNullParameter(chartPeriod, "$period");
        Intrinsics.checkNotNullParameter(it, "it");
        if (scfRakeCountFragment.isViewActive()) {
            // Reads the stored animator rather than the argument; an Integer value of 42 is shown
            // as "42".
            textView.setText(this.animator.getAnimatedValue().toString());
            switch (chartPeriod) {
                case WEEK:
                    // countText is read after the setText above, so if it is the same view as
                    // textView, the description carries this frame's number; both views get
                    // identical text.
                    scfRakeCountFragment.getBinding().countText.setContentDescription(scfRakeCountFragment.getString(2131952541, scfRakeCountFragment.getBinding().countText.getText()));
                    scfRakeCountFragment.getBinding().countContainer.setContentDescription(scfRakeCountFragment.getString(2131952541, scfRakeCountFragment.getBinding().countText.getText()));
                    break;
                case MONTH:
                    scfRakeCountFragment.getBinding().countText.setContentDescription(scfRakeCountFragment.getString(2131952540, scfRakeCountFragment.getBinding().countText.getText()));
                    scfRakeCountFragment.getBinding().countContainer.setContentDescription(scfRakeCountFragment.getString(2131952540, scfRakeCountFragment.getBinding().countText.getText()));
                    break;
                case YEAR:
                    scfRakeCountFragment.getBinding().countText.setContentDescription(scfRakeCountFragment.getString(2131952542, scfRakeCountFragment.getBinding().countText.getText()));
                    scfRakeCountFragment.getBinding().countContainer.setContentDescription(scfRakeCountFragment.getString(2131952542, scfRakeCountFragment.getBinding().countText.getText()));
                    break;
                // No ChartPeriod constant reaches this branch; a new constant would leave the
                // descriptions unchanged.
                default:
                    break;
            }
        }
    }
}
