/*
 * Rx consumer for product summary loading on PsProductSummaryViewModel. accept casts the incoming
 * item according to kind: kind 1 handles a Throwable, and every other kind routes a
 * PsProductSummaryResponse through onResponse. Results reach observers through the model's
 * mutableState, either as the response data or as an empty list.
 */
package app.dashboard2;

import app.devices.ProductSummaryRepository;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.RuntimeChecks;
import kotlin.collections.EmptyList;

import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel;

/**
 * The kind value selects the behaviour. Kind 0 posts the response data to the model state. Kind 1
 * logs a Throwable and posts an empty list. Any other kind merges the response data with the
 * summaries loaded from the repository.
 */
public final class ProductSummaryConsumer implements Consumer<Object> {
    public final PsProductSummaryViewModel model;
    public final int kind;

    public ProductSummaryConsumer(PsProductSummaryViewModel psProductSummaryViewModel, int kind) {
        this.kind = kind;
        this.model = psProductSummaryViewModel;
    }

    /**
     * Shared by kind 0 and the default kind; kind 1 never calls it, so it needs no error case.
     */
    public final void onResponse(PsProductSummaryResponse psProductSummaryResponse) {
        PsProductSummaryViewModel psProductSummaryViewModel = this.model;
        switch (this.kind) {
            case 0:
                RuntimeChecks.checkNotNullParameter(psProductSummaryResponse, "it");
                psProductSummaryViewModel.mutableState.postValue(psProductSummaryResponse.getData());
                return;
            default:
                RuntimeChecks.checkNotNullParameter(psProductSummaryResponse, "it");
                // Reads the stored summaries from the view model's repository first, then passes
                // them with the fresh data to the static saveMergedSummaries. The repository field
                // is cast to ProductSummaryRepository, so any other implementation fails the cast.
                PsProductSummaryViewModel.saveMergedSummaries(psProductSummaryViewModel, ((ProductSummaryRepository) psProductSummaryViewModel.productSummaryRepo).loadSummaries(), psProductSummaryResponse.getData());
                return;
        }
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onResponse((PsProductSummaryResponse) obj);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                RuntimeChecks.checkNotNullParameter(th, "it");
                Forest.broadcaster.d(th);
                // Posting an empty list after logging still leaves observers with a value when
                // loading fails.
                this.model.mutableState.postValue(EmptyList.INSTANCE);
                return;
            default:
                onResponse((PsProductSummaryResponse) obj);
                return;
        }
    }
}
