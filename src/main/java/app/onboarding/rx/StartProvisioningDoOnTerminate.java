package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Action;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

/**
 * What runs when one of the provisioning start's subscriptions (ProvisioningConsumer
 * onProvisioningStart) ends: kind 5, the 2 minute provisioning timer, releases the BLE phase's
 * subscriptions; kind 3, the 15 s fallback timer, releases the pending provisioning command so a
 * retry may send it again; kind 4, the command itself completed: the fallback timer is no longer
 * needed and the provisioning status is polled.
 */
public final class StartProvisioningDoOnTerminate implements Action {
    public final PsScf3ProvisioningViewModel viewModel;
    public final int kind;

    public StartProvisioningDoOnTerminate(PsScf3ProvisioningViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                this.viewModel.provisioningCallDisposables.clear();
                return;
            case 4:
                this.viewModel.fallbackTimerDisposables.clear();
                this.viewModel.pollProvisioningStatus();
                return;
            default:
                this.viewModel.bleDisposables.clear();
                return;
        }
    }
}
