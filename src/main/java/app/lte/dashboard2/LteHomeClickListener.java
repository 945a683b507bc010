/*
 * Handles two home-screen clicks by kind. Kind 0 forwards to the fragment's add-fence action; any
 * other value switches the map type in the view model's productState.
 */
package app.lte.dashboard2;

import app.lte.dashboard2.LteHomeFragment.Companion;
import app.lte.fence.HomeMapViewState;
import app.lte.fence.HomeViewState;

import android.view.View;

import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LteHomeClickListener implements View.OnClickListener {
    public final LteHomeFragment fragment;
    public final int kind;

    public LteHomeClickListener(LteHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LteHomeFragment owner = this.fragment;
        Companion companion;
        switch (this.kind) {
            case 0:
                companion = LteHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The fragment's own onAddFenceClick decides what adding a fence does; this
                // listener only forwards the click.
                owner.onAddFenceClick();
                return;
            default:
                companion = LteHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PsLteHomeViewModel viewModel = owner.getViewModel();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                Object value;
                HomeViewState state;
                HomeMapViewState mapState;
                // Toggle the map type, retrying until the compare-and-set succeeds.
                do {
                    stateFlow = viewModel.productState;
                    value = stateFlow.getValue();
                    state = (HomeViewState) value;
                    // A failed compareAndSet re-reads mapState, so the toggle is worked out from
                    // the newest type rather than from a stale read.
                    mapState = state.mapState;
                } while (!stateFlow.compareAndSet(value,
                        HomeViewState.copy(state, null, HomeMapViewState.copy(mapState, null, null, null, null, null, false, mapState.mapType == 2 ? 1 : 2, 63),
                        null, null, null, null, null, null, 0.0F, 0.0F, false, 0, 8189)));
                return;
        }

    }
}
