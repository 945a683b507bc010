/*
 * Applies one over-the-air progress message to the collar update view model. It always sets the
 * undocked flag. It then takes the model code of the upgrade version, or of the current version
 * when none is named. Updating publishes UpdatingState with an estimate in minutes. Completed
 * clears disposables11 and publishes UpToDate with updateComplete true. Failed publishes
 * UpdateFailed. Any other status leaves updateState unchanged.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.time.DurationUnit;
import app.time.TimeConversions;
import app.ui.widget.Checks;
import app.util3.CsdUtilsKt;
import app.util3.PlatformUtils;

import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;
import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponseKt;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel;

public final class OtaProgressConsumer implements Consumer {
    public final PsLteCollarUpdateViewModel model;
    /**
     * Supplies the pet's profile name for the completed state.
     */
    public final PsProvisionedCollarAssociatedWithPet pet;

    public OtaProgressConsumer(PsLteCollarUpdateViewModel psLteCollarUpdateViewModel, PsProvisionedCollarAssociatedWithPet psProvisionedCollarAssociatedWithPet) {
        this.model = psLteCollarUpdateViewModel;
        this.pet = psProvisionedCollarAssociatedWithPet;
    }

    @Override
    public final void accept(Object obj) {
        PsMqttOtaProgressResponse.Data otaProgress = (PsMqttOtaProgressResponse.Data) obj;
        Checks.checkNotNullParameter(otaProgress, "otaProgress");
        boolean isCollarUndocked = otaProgress.isCollarUndocked();
        PsLteCollarUpdateViewModel psLteCollarUpdateViewModel = this.model;
        // Set before the status checks, so it also applies to messages that change no state.
        psLteCollarUpdateViewModel.setCollarUndocked(isCollarUndocked);
        String upgrade = otaProgress.getUpgrade();
        if (upgrade == null) {
            upgrade = otaProgress.getVersion();
        }
        // Computed once and shared by all three state branches.
        String extractModelCode = PlatformUtils.extractModelCode(upgrade);
        // Checked in order: updating, then completed, then failed.
        if (PsMqttOtaProgressResponseKt.isUpdating(otaProgress)) {
            Double estimatedTimeRemaining = otaProgress.getEstimatedTimeRemaining();
            Integer num = null;
            if (estimatedTimeRemaining != null) {
                // The seconds estimate is rounded to a whole number and converted to minutes; it
                // stays null when the message carries no estimate.
                int roundToInt = kotlin.math.MathKt.roundToInt(estimatedTimeRemaining);
                int timeScale = TimeConversions.timeScale;
                num = Integer.valueOf((int) TimeConversions.convert(CsdUtilsKt.toDuration(roundToInt, DurationUnit.SECONDS), DurationUnit.MINUTES));
            }
            this.model.updateState.setValue(new UpdatingState(extractModelCode, num));
        } else if (PsMqttOtaProgressResponseKt.isCompleted(otaProgress)) {
            UpToDateState upToDateState = new UpToDateState(this.pet.getPet().getProfile().getName(), extractModelCode, true);
            // disposables11 is cleared before the final state is published, so that state is the
            // last one this path writes.
            this.model.disposables11.clear();
            this.model.updateState.setValue(upToDateState);
        } else if (PsMqttOtaProgressResponseKt.isFailed(otaProgress)) {
            this.model.updateState.setValue(new UpdateFailedState(extractModelCode));
        }
    }
}
