/*
 * Rx Action that, when run, releases or restarts one piece of provisioning view model state,
 * chosen by caseIndex. It reads the view model's fields at run time, so it acts on whatever they
 * hold then.
 */
package app.provisioning;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

public final class ProvisioningCleanupTask implements Action {
    public final int caseIndex;
    public final PsGpsbProvisioningViewModel viewModel;

    public ProvisioningCleanupTask(PsGpsbProvisioningViewModel psGpsbProvisioningViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psGpsbProvisioningViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0 and 2 behave the same; a null disposable is skipped.
                Disposable bleDisposable = this.viewModel.bleDisposable;
                if (bleDisposable != null) {
                    bleDisposable.dispose();
                }
                return;
            }
            case 1:
                // clear disposes the held subscriptions but leaves the set usable for new ones,
                // unlike dispose.
                this.viewModel.resumeDisposables.clear();
                return;
            case 2: {
                Disposable bleDisposable = this.viewModel.bleDisposable;
                if (bleDisposable != null) {
                    bleDisposable.dispose();
                }
                return;
            }
            case 3:
                this.viewModel.deleteDisposables.clear();
                return;
            default:
                // Restarts BLE device observation only while the selection subscription is still
                // active; once that is disposed, running does nothing.
                if (!this.viewModel.selectionDisposable.isDisposed()) {
                    this.viewModel.observeBleDevices();
                }
                return;
        }
    }
}
