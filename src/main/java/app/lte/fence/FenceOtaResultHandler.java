/*
 * Reacts to the result of starting a collar firmware update by putting a dialog on the fence
 * screen held in the view model's fencesState. An undocked collar shows the undocked dialog. An
 * out-of-date base that comes with a cradle model shows a charging-base update for that cradle.
 * Every other result is ignored, and so is any screen state that is not a loaded fence screen.
 */
package app.lte.fence;

import androidx.lifecycle.MutableLiveData;
import app.cradle.state.GpsLteBleCradleModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;

public final class FenceOtaResultHandler implements Consumer {
    public final PsWelraLixViewModel model;

    public FenceOtaResultHandler(PsWelraLixViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object value) {
        // The stream must emit PsLteInitiateCollarOtaResult values; any other type fails this cast
        // before the null check runs.
        PsLteInitiateCollarOtaResult result = (PsLteInitiateCollarOtaResult) value;
        Intrinsics.checkNotNullParameter(result, "it");
        if (Intrinsics.areEqual(result, PsLteInitiateCollarOtaResult.CollarIsUndocked.INSTANCE)) {
            // setValue on a MutableLiveData must run on the main thread, so this consumer has to
            // be observed there.
            MutableLiveData fencesState = this.model.fencesState;
            Object current = fencesState.getValue();
            FenceScreenLoaded loaded = null;
            if (current instanceof FenceScreenLoaded) {
                loaded = (FenceScreenLoaded) current;
            }

            // When the screen is still in any state other than FenceScreenLoaded, the undocked
            // result is dropped and no dialog appears later.
            if (loaded != null) {
                fencesState.setValue(FenceScreenLoaded.copy$default(loaded, null, UndockedDialog.INSTANCE, 7));
            }
        } else if (result instanceof PsLteInitiateCollarOtaResult.BaseIsOutOfDate) {
            GpsLteBleCradleModel cradleModel = ((PsLteInitiateCollarOtaResult.BaseIsOutOfDate) result).getCradleModel();
            // An out-of-date base without a cradle model leaves the screen unchanged, because the
            // update state needs a cradle to show.
            if (cradleModel != null) {
                MutableLiveData fencesState = this.model.fencesState;
                Object current = fencesState.getValue();
                FenceScreenLoaded loaded = null;
                if (current instanceof FenceScreenLoaded) {
                    loaded = (FenceScreenLoaded) current;
                }

                if (loaded != null) {
                    fencesState.setValue(FenceScreenLoaded.copy$default(loaded, null, new ChargingBaseUpdate(cradleModel), 7));
                }
            }
        }
    }
}
