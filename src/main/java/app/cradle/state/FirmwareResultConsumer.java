/*
 * Turns a firmware-status result for a collar into the state published by the collar update view
 * model. Only a Success result changes anything. Its version state first sets the model's undocked
 * flag. Then exactly one UpdateState is written to updateState, chosen in this order: failed,
 * upgrade available, updating, and otherwise up to date. Each version string is reduced with
 * PlatformUtils.extractModelCode before it is stored.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.time.DurationUnit;
import app.time.TimeConversions;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.widget.Checks;
import app.util3.CsdUtilsKt;
import app.util3.PlatformUtils;

import net.rensatix.platform.data.models.lte.PsLteCollarFirmwareResult;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel;

/**
 * An RxJava consumer, so accept runs once for each result the subscribed source emits.
 */
public final class FirmwareResultConsumer implements Consumer {
    /**
     * The view model whose updateState and undocked flag are written.
     */
    public final PsLteCollarUpdateViewModel model;
    /**
     * Supplies only the pet's profile name, and only for the up-to-date case.
     */
    public final PsProvisionedCollarAssociatedWithPet pet;

    public FirmwareResultConsumer(PsLteCollarUpdateViewModel psLteCollarUpdateViewModel, PsProvisionedCollarAssociatedWithPet psProvisionedCollarAssociatedWithPet) {
        this.model = psLteCollarUpdateViewModel;
        this.pet = psProvisionedCollarAssociatedWithPet;
    }

    @Override
    public final void accept(Object obj) {
        PsLteCollarFirmwareResult result = (PsLteCollarFirmwareResult) obj;
        Checks.checkNotNullParameter(result, "result");
        // Any non-Success result returns before the undocked flag or updateState is touched.
        if (!(result instanceof PsLteCollarFirmwareResult.Success)) {
            // A generic error leaves the update state unchanged.
            Checks.areEqual(result, PsLteCollarFirmwareResult.GenericError.INSTANCE);
            return;
        }
        PsLteCollarFirmwareResult.Success success = (PsLteCollarFirmwareResult.Success) result;
        PsLteCollarUpdateViewModel psLteCollarUpdateViewModel = this.model;
        psLteCollarUpdateViewModel.getClass();
        PsVersionStateResponse holder = success.getVersionState();
        // The undocked flag is set before the state so that it is updated on every Success path,
        // including the up-to-date one.
        boolean isCollarUndocked = holder.isCollarUndocked();
        psLteCollarUpdateViewModel.setCollarUndocked(isCollarUndocked);
        MutableStateFlow stateFlowHolder = psLteCollarUpdateViewModel.updateState;
        // The checks run in priority order, so a response that matches more than one is reported
        // by the first that holds. For example, failed wins over updating.
        if (PsVersionStateResponseKt.isFailed(holder)) {
            // The version being installed is preferred, and the current version is used when no
            // upgrade is named.
            String upgrade = holder.getData().getUpgrade();
            if (upgrade == null) {
                upgrade = holder.getData().getVersion();
            }
            stateFlowHolder.setValue(new UpdateFailedState(PlatformUtils.extractModelCode(upgrade)));
        } else if (PsVersionStateResponseKt.isUpgradeAvailable(holder)) {
            String upgrade2 = holder.getData().getUpgrade();
            if (upgrade2 == null) {
                upgrade2 = holder.getData().getVersion();
            }
            stateFlowHolder.setValue(new UpdateAvailableState(PlatformUtils.extractModelCode(upgrade2)));
        } else if (PsVersionStateResponseKt.isUpdating(holder)) {
            Double estimatedTimeRemaining = holder.getData().getEstimatedTimeRemaining();
            // Stays null when the response has no estimate, so UpdatingState then carries no
            // minutes.
            Integer num = null;
            if (estimatedTimeRemaining != null) {
                // Seconds are rounded to a whole number and converted to minutes, then narrowed to
                // int. For example, 89.6 s becomes 90 s before the conversion.
                int roundToInt = kotlin.math.MathKt.roundToInt(estimatedTimeRemaining);
                int timeScale = TimeConversions.timeScale;
                num = Integer.valueOf((int) TimeConversions.convert(CsdUtilsKt.toDuration(roundToInt, DurationUnit.SECONDS), DurationUnit.MINUTES));
            }
            String upgrade3 = holder.getData().getUpgrade();
            if (upgrade3 == null) {
                upgrade3 = holder.getData().getVersion();
            }
            stateFlowHolder.setValue(new UpdatingState(PlatformUtils.extractModelCode(upgrade3), num));
        } else {
            // Up to date reports the installed version, not an upgrade. updateComplete is false
            // here, unlike the completion path in OtaProgressConsumer, which passes true.
            stateFlowHolder.setValue(new UpToDateState(this.pet.getPet().getProfile().getName(), PlatformUtils.extractModelCode(holder.getData().getVersion()), false));
        }
    }
}
