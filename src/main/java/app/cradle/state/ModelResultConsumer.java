/*
 * Handles a value or an error for the collar update view model, depending on kind. Kind 0 treats
 * any emitted value as a signal. If the state is still Loading, it clears disposables11 and moves
 * to UpToDate with no firmware version. Any other kind logs the Throwable, then turns an Updating
 * state into UpdateFailed with the same version. States other than the expected one are left as
 * they are.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;
import app.ui.widget.Checks;

import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel;

public final class ModelResultConsumer implements Consumer {
    /**
     * 0 selects the value path; every other number selects the error path.
     */
    public final int kind;
    public final PsLteCollarUpdateViewModel model;

    public ModelResultConsumer(PsLteCollarUpdateViewModel psLteCollarUpdateViewModel, int i) {
        this.kind = i;
        this.model = psLteCollarUpdateViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PsLteCollarUpdateViewModel psLteCollarUpdateViewModel = this.model;
        switch (i) {
            case 0:
                Number number = (Number) obj;
                Object matched = null;
                Object value = psLteCollarUpdateViewModel.updateState.getValue();
                // The emitted value itself is not read; only the current state decides what
                // happens.
                if (value instanceof LoadingState) {
                    matched = value;
                }
                LoadingState loadingState = (LoadingState) matched;
                if (loadingState != null) {
                    // disposables11 is cleared before the state leaves Loading.
                    psLteCollarUpdateViewModel.disposables11.clear();
                    // The version is null because this path has no firmware data; updateComplete
                    // is false.
                    psLteCollarUpdateViewModel.updateState.setValue(new UpToDateState(loadingState.petName, null, false));
                    return;
                }
                return;
            default:
                Throwable it = (Throwable) obj;
                Checks.checkNotNullParameter(it, "it");
                // The error is always logged, even when the state is not changed afterwards.
                Forest.broadcaster.logError(it);
                Object current = psLteCollarUpdateViewModel.updateState.getValue();
                if (!(current instanceof UpdatingState)) {
                    current = null;
                }
                UpdatingState updatingState = (UpdatingState) current;
                if (updatingState != null) {
                    // Keeps the version that was being installed, so the failure screen names the
                    // same firmware.
                    psLteCollarUpdateViewModel.updateState.setValue(new UpdateFailedState(updatingState.fwVersion));
                    return;
                }
                return;
        }
    }
}
