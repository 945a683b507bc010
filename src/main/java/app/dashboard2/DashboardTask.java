/*
 * Rx action bound to the dashboard view model. Kind 0 moves the dashboard state to the first-name
 * editing navigation, and any other kind turns LTE loading off.
 */
package app.dashboard2;

import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Action;
import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel;

public final class DashboardTask implements Action {
    public final PsDashboardViewModel model;
    public final int kind;

    public DashboardTask(PsDashboardViewModel psDashboardViewModel, int i) {
        this.kind = i;
        this.model = psDashboardViewModel;
    }

    public final void run() {
        int i = this.kind;
        PsDashboardViewModel psDashboardViewModel = this.model;
        switch (i) {
            case 0:
                RuntimeChecks.checkNotNullParameter(psDashboardViewModel, "this$0");
                MutableStateFlow stateFlowHolder = psDashboardViewModel.dashboardState;
                // Retry until the state is swapped without a concurrent change in between.
                while (true) {
                    Object current = stateFlowHolder.getValue();
                    // Mask 5 sets bits 1 and 4, so dialogState and isCheckingPermissions come from
                    // the current state. Navigation becomes EditFirstName.INSTANCE and showLoading
                    // becomes false. The null ClickAction argument is ignored because bit 1 is
                    // set.
                    if (stateFlowHolder.compareAndSet(current, DashboardViewState.copy$default((DashboardViewState) current, (ClickAction) null, EditFirstName.INSTANCE, false, false, 5))) {
                        return;
                    }
                }
            default:
                RuntimeChecks.checkNotNullParameter(psDashboardViewModel, "this$0");
                psDashboardViewModel.setLteLoading(false);
                return;
        }
    }
}
