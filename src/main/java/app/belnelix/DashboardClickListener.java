/*
 * Routes clicks on the rake-count dashboard to its ScfRakeCountFragment, with one listener class
 * serving many views. Each instance is built with an action number, and onClick switches on it to
 * toggle graph details, refresh the info panel, start network-status collection, switch the chart
 * period or close the host activity. The listener keeps no state beyond the fragment and that
 * number, so every effect happens in the fragment.
 */
package app.belnelix;

import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 7 have their own branches, and any other value
     * falls to default, which acts like 0.
     */
    public final int actionId;
    public final ScfRakeCountFragment fragment;

    public DashboardClickListener(ScfRakeCountFragment scfRakeCountFragment, int i) {
        this.actionId = i;
        this.fragment = scfRakeCountFragment;
    }

    public void onClick(View view) {
        int i = this.actionId;
        ScfRakeCountFragment scfRakeCountFragment = this.fragment;
        switch (i) {
            case 0:
                ScfRakeCountFragment.Companion companion = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                scfRakeCountFragment.toggleGraphDetails();
                return;
            case 1:
                ScfRakeCountFragment.Companion companion2 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                // The refresh runs only while the info panel is VISIBLE (0); if the panel is gone
                // or invisible, the click does nothing.
                if (scfRakeCountFragment.getBinding().infoPanel.getVisibility() == 0) {
                    scfRakeCountFragment.animateRefresh(true, false);
                }
                return;
            case 2:
                ScfRakeCountFragment.Companion companion3 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                // Unlike action 1, this refresh is unconditional and passes the two flags the
                // other way round.
                scfRakeCountFragment.animateRefresh(false, true);
                return;
            case 3:
                ScfRakeCountFragment.Companion companion4 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                // Scoped to the view's lifecycle rather than the fragment's, so the work is bound
                // to the view; getViewLifecycleOwner throws if the view does not exist yet.
                LifecycleOwner viewLifecycleOwner = scfRakeCountFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                NetworkStatusCollector collector = new NetworkStatusCollector(scfRakeCountFragment, null);
                // A new collector is made and handed over on every click; nothing here cancels one
                // started by an earlier click.
                NetworkStatusCollector.collectWhileStarted(lifecycleScope, viewLifecycleOwner, collector);
                return;
            case 4:
                ScfRakeCountFragment.Companion companion5 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                // Actions 4, 5 and 6 select WEEK, MONTH and YEAR respectively.
                scfRakeCountFragment.updateChart(ChartPeriod.WEEK);
                return;
            case 5:
                ScfRakeCountFragment.Companion companion6 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                scfRakeCountFragment.updateChart(ChartPeriod.MONTH);
                return;
            case 6:
                ScfRakeCountFragment.Companion companion7 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                scfRakeCountFragment.updateChart(ChartPeriod.YEAR);
                return;
            case 7:
                ScfRakeCountFragment.Companion companion8 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                Activity activity = scfRakeCountFragment.getActivity();
                // getActivity is null once the fragment is detached, and in that case the click is
                // ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                ScfRakeCountFragment.Companion companion9 = ScfRakeCountFragment.Companion;
                Intrinsics.checkNotNullParameter(scfRakeCountFragment, "this$0");
                scfRakeCountFragment.toggleGraphDetails();
                return;
        }
    }
}
