/*
 * Consumes the result of starting a collar OTA update and turns two of its outcomes into overlays
 * on the current CollarDetailsLoaded in the details view model. An undocked collar adds the
 * undocked dialog; an out-of-date base with a known cradle model sets a navigation target. Any
 * other result, a null cradle model, or a details state that is not a CollarDetailsLoaded leaves
 * the flow unchanged.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import app.cradle.state.GpsLteBleCradleModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel;

public final class OtaResultConsumer implements Consumer {
    public final PsLteCollarDetailsViewModel viewModel;

    public OtaResultConsumer(PsLteCollarDetailsViewModel vm) {
        this.viewModel = vm;
    }

    public final void accept(Object o) {
        PsLteInitiateCollarOtaResult it = (PsLteInitiateCollarOtaResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // CollarIsUndocked is matched by equality against its INSTANCE, while BaseIsOutOfDate,
        // which carries a cradle model, is matched by type.
        boolean undocked = Intrinsics.areEqual(it, PsLteInitiateCollarOtaResult.CollarIsUndocked.INSTANCE);
        PsLteCollarDetailsViewModel model = this.viewModel;
        if (undocked) {
            MutableStateFlow state = model.detailsState;
            Object value = state.getValue();
            CollarDetailsLoaded loaded;
            if (value instanceof CollarDetailsLoaded) {
                loaded = (CollarDetailsLoaded) value;
            } else {
                loaded = null;
            }
            // A state that is not a CollarDetailsLoaded, such as CollarLoading, has no overlay
            // slots, so the result is dropped.
            if (loaded != null) {
                // Show the undocked dialog, keep the current navigation target.
                state.setValue(CollarDetailsLoaded.copy(loaded, CollarUndockedDialog.INSTANCE, null, 1535));
            }
        } else if (it instanceof PsLteInitiateCollarOtaResult.BaseIsOutOfDate) {
            GpsLteBleCradleModel cradleModel = ((PsLteInitiateCollarOtaResult.BaseIsOutOfDate) it).getCradleModel();
            // Without a cradle model there is nothing to navigate to, so the result is ignored.
            if (cradleModel != null) {
                MutableStateFlow state = model.detailsState;
                Object value = state.getValue();
                CollarDetailsLoaded loaded;
                if (value instanceof CollarDetailsLoaded) {
                    loaded = (CollarDetailsLoaded) value;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    // Navigate to the cradle update, keep the current dialog state.
                    state.setValue(CollarDetailsLoaded.copy(loaded, null, new NavigateToCradleUpdate(cradleModel), 1023));
                }
            }
        }
    }
}
