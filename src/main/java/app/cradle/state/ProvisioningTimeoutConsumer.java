package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;
import io.reactivex.rxjava3.core.SingleEmitter;

/** Fails the emitter on a BLE connection timeout, or saves the cradle config and emits success. */
public final class ProvisioningTimeoutConsumer implements Consumer {
    /**
     * The callback is declared loosely, but the constructor only accepts a SingleEmitter,
     * so the casts in accept always hold.
     */
    public final io.reactivex.rxjava3.core.SingleEmitter callback;
    public final PsLteProvisioningViewModel viewModel;
    public final int kind;

    public ProvisioningTimeoutConsumer(PsLteProvisioningViewModel viewModel, SingleEmitter callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        io.reactivex.rxjava3.core.SingleEmitter completableEmitter = this.callback;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        // Both branches ignore obj. Kind 0 is the timeout check. Any other kind saves the config
        // and delivers success.
        switch (i) {
            case 0:
                // Timer tick: fail when no firmware version has been read yet
                GpsLteBleCradleModel gpsLteBleCradleModel = (GpsLteBleCradleModel) psLteProvisioningViewModel.cradleSelection.getValue();
                String str = gpsLteBleCradleModel != null ? gpsLteBleCradleModel.fwVersion : null;
                // A missing cradle selection counts the same as a missing firmware version. Once a
                // version is present, nothing is emitted and the emitter stays pending.
                if (str == null) {
                    SingleEmitter singleEmitterAdapter = (SingleEmitter) completableEmitter;
                    Throwable e = new Throwable("TIMEOUT_BLE_CONNECTION performed");
                    singleEmitterAdapter.onError(e);
                    break;
                }
                break;
            default:
                // The config is saved before success is delivered, so a failure while saving means
                // success is never emitted.
                psLteProvisioningViewModel.saveCradleConfig();
                SingleEmitter singleEmitterAdapter2 = (SingleEmitter) completableEmitter;
                Boolean bool = Boolean.TRUE;
                singleEmitterAdapter2.onSuccess(bool);
                break;
        }
    }
}
