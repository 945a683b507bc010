/*
 * RxJava Action whose kind picks a clean-up step on the provisioning view model. Kinds 0 and 1
 * both dispose timeoutSubscription when it is set. Kind 2 clears pollDisposables, and kind 3
 * clears provisioningDisposables. Any other kind may retry the cradle fetch.
 */
package app.cradle.state;

import app.ui.widget.Checks;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

public final class ProvisioningRunnable implements Action {
    /**
     * 0 to 3 select a fixed step; any other value selects the retry branch.
     */
    public final int kind;
    public final PsLteProvisioningViewModel model;

    public ProvisioningRunnable(PsLteProvisioningViewModel psLteProvisioningViewModel, int i) {
        this.kind = i;
        this.model = psLteProvisioningViewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.model;
        switch (i) {
            case 0:
                // Kinds 0 to 3 check the model for null before using it; the retry branch does
                // not.
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                Disposable disposable = psLteProvisioningViewModel.timeoutSubscription;
                // A null timeoutSubscription means no timeout was started, so nothing is disposed.
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            case 1:
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                Disposable disposable2 = psLteProvisioningViewModel.timeoutSubscription;
                if (disposable2 != null) {
                    disposable2.dispose();
                    return;
                }
                return;
            case 2:
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                // Clearing a container affects only that container, so the other disposables keep
                // running.
                psLteProvisioningViewModel.pollDisposables.clear();
                return;
            case 3:
                Checks.checkNotNullParameter(psLteProvisioningViewModel, "this$0");
                psLteProvisioningViewModel.provisioningDisposables.clear();
                return;
            default:
                // The cradle is refetched only while cradleDisposables holds nothing. Otherwise
                // this action does nothing.
                if (psLteProvisioningViewModel.cradleDisposables.size() == 0) {
                    psLteProvisioningViewModel.retryCradleFetch();
                    return;
                }
                return;
        }
    }
}
