/*
 * Rx consumer tied to a PsLteProvisioningViewModel and a device id, with kind choosing the action:
 * kinds 0 and 2 handle a Throwable, kinds 1 and 3 mark the device as BLE onboarded, and any other
 * kind takes a PsLteCradle and restarts provisioning monitoring. Results flow into the view
 * model's LiveData and methods.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

/** Abstracted behaviors repeated as lambda. */
public final class CradleConsumer implements Consumer {
    public final PsLteProvisioningViewModel viewModel;
    public final String deviceId;
    public final int kind;

    public CradleConsumer(PsLteProvisioningViewModel viewModel, String deviceId, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    public final void handleError(Throwable e) {
        int i = this.kind;
        String str = this.deviceId;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Kind 0 posts an UpdateFailed built from the device id through postValue, which
                // works off the main thread. Through accept, the only other kind that arrives here
                // is 2, which hands the error and the device id to reportError.
                psLteProvisioningViewModel.provisioningData.postValue(new UpdateFailed(str));
                break;
            default:
                psLteProvisioningViewModel.reportError(e, str);
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        String str = this.deviceId;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                break;
            case 1:
                // Here the inner switch lands on its case 1, and under kind 3 it lands on default;
                // both call onBleOnboarded, so kinds 1 and 3 act alike.
                switch (this.kind) {
                    case 1:
                        psLteProvisioningViewModel.onBleOnboarded(str);
                        break;
                    default:
                        psLteProvisioningViewModel.onBleOnboarded(str);
                        break;
                }
                break;
            case 2:
                handleError((Throwable) obj);
                break;
            case 3:
                switch (this.kind) {
                    case 1:
                        psLteProvisioningViewModel.onBleOnboarded(str);
                        break;
                    default:
                        psLteProvisioningViewModel.onBleOnboarded(str);
                        break;
                }
                break;
            default:
                PsLteCradle psLteCradle = (PsLteCradle) obj;
                // Pending provisioning subscriptions are cleared before monitorProvisioning is
                // called for this device and the cradle's product type.
                psLteProvisioningViewModel.provisioningDisposables.clear();
                psLteProvisioningViewModel.monitorProvisioning(str, psLteCradle.getProductType());
                androidx.lifecycle.MutableLiveData v_2 = psLteProvisioningViewModel.lteStatus;
                // The status is set only when it is not already CollarDocked, so repeated cradle
                // emissions do not re-notify LiveData observers; setValue must run on the main
                // thread, unlike postValue.
                if (!(v_2.getValue() instanceof CollarDocked)) {
                    v_2.setValue(new CollarDocked(psLteCradle.getProductType()));
                    break;
                }
                break;
        }
    }
}
