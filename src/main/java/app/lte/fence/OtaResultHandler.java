/*
 * Consumer that reacts to the result of starting a collar OTA. A CollarIsUndocked result posts
 * collarUndockedEvent. A BaseIsOutOfDate result with a cradle model puts a ChargingBaseUpdate2 for
 * that model into productState. Other results, and an out-of-date base with no cradle model,
 * change no state.
 */
package app.lte.fence;

import checks.Checks;
import app.cradle.state.GpsLteBleCradleModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;

public final class OtaResultHandler implements Consumer {
    public final PsLteHomeViewModel model;

    public OtaResultHandler(final PsLteHomeViewModel model) {
        this.model = model;
    }

    @Override
    public final void accept(final Object lambdaArg) {
        PsLteInitiateCollarOtaResult result = (PsLteInitiateCollarOtaResult) lambdaArg;
        Checks.checkNotNullParameter(result, "it");

        // CollarIsUndocked is compared by equality with its singleton, while BaseIsOutOfDate is
        // matched by type because it carries a cradle model.
        if (Checks.areEqual(result, PsLteInitiateCollarOtaResult.CollarIsUndocked.INSTANCE)) {
            model.collarUndockedEvent.postValue(Boolean.TRUE);
        } else if (result instanceof PsLteInitiateCollarOtaResult.BaseIsOutOfDate) {
            GpsLteBleCradleModel cradleModel = ((PsLteInitiateCollarOtaResult.BaseIsOutOfDate) result).getCradleModel();

            if (cradleModel != null) {
                // The loop body is empty: the condition reads the current value, builds the copy
                // from it and repeats until compareAndSet succeeds, so other fields set by a
                // concurrent writer are kept.
                MutableStateFlow state = model.productState;
                Object current;
                // Retry until the state is replaced without a concurrent change
                while (!state.compareAndSet(current = state.getValue(),
                        HomeViewState.copy((HomeViewState) current,
                                null,
                                null,
                                null,
                                null,
                                null,
                                new ChargingBaseUpdate2(cradleModel),
                                null,
                                null,
                                0.0F,
                                0.0F,
                                false,
                                0,
                                8159))) {
                }
            } else {
                model.getClass();
            }
        }
    }
}
