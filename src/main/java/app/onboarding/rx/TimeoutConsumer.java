/*
 * Callbacks that hold the SingleEmitter of a Single waiting on a BLE connection. Kind 0 fails the
 * emitter with a timeout error when the draft scan result has no firmware version yet. Any other
 * kind requests draft pairing and then completes the emitter with TRUE.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Consumer;

import app.devices2.BleScanResult;

import io.reactivex.rxjava3.core.SingleEmitter;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

public final class TimeoutConsumer implements Consumer {
    public final int kind;
    public final PsScf3ProvisioningViewModel viewModel;
    public final SingleEmitter emitter;

    public TimeoutConsumer(PsScf3ProvisioningViewModel viewModel, SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BleScanResult bleScanResult = (BleScanResult) this.viewModel.getDraftState().getValue();
                String str = null;
                if (bleScanResult != null) {
                    str = bleScanResult.fwVersion;
                }
                // A null draft and a draft with a null fwVersion both count as not connected. When
                // a version is present, the emitter is left untouched.
                if (str == null) {
                    this.emitter.onError(new Throwable("TIMEOUT_BLE_CONNECTION performed"));
                    return;
                }
                return;
            default:
                this.viewModel.requestDraftPairing();
                this.emitter.onSuccess(Boolean.TRUE);
                return;
        }
    }
}
