/*
 * Rx consumer bound to the dashboard view model, with kind selecting one of two behaviours. Kind 0
 * turns an app review feedback response into a UI model and, when that works, publishes an
 * AskForFeedback state on the model's selectedProductType. Every other kind expects a Throwable
 * and only turns LTE loading off on the model.
 */
package app.dashboard2;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.PsAppReviewFeedback;
import net.rensatix.platform.data.models.PsAppReviewFeedbackResponse;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel;

public final class AppReviewConsumer implements Consumer<Object> {
    public final PsDashboardViewModel model;
    /**
     * Chooses the branch in accept: 0 handles a feedback response, and any other value handles an
     * error.
     */
    public final int kind;

    public AppReviewConsumer(PsDashboardViewModel psDashboardViewModel, int kind) {
        this.kind = kind;
        this.model = psDashboardViewModel;
    }

    public final void accept(Object obj) {
        PsProductType psProductType;
        PsDashboardViewModel psDashboardViewModel = this.model;
        switch (this.kind) {
            case 0:
                PsAppReviewFeedbackResponse psAppReviewFeedbackResponse = (PsAppReviewFeedbackResponse) obj;
                RuntimeChecks.checkNotNullParameter(psAppReviewFeedbackResponse, "response");
                PsAppReviewFeedback data2 = psAppReviewFeedbackResponse.getData();
                String productType = data2.getProductType();
                PsAppReviewFeedbackUiModel psAppReviewFeedbackUiModel = null;
                // A UI model is built only when the product type string is present, maps to a
                // known PsProductType, and has both title and options; description may be null.
                // For example, a response with a recognised product type but no options leaves the
                // model null, and nothing is published.
                if (!(productType == null || (psProductType = PsProductType.Companion.findByProductIdentifier(productType)) == null || data2.getTitle() == null || data2.getOptions() == null)) {
                    psAppReviewFeedbackUiModel = new PsAppReviewFeedbackUiModel(psProductType, data2.getTitle(), data2.getDescription(), data2.getOptions());
                }
                if (psAppReviewFeedbackUiModel != null) {
                    psDashboardViewModel.selectedProductType.setValue(new AskForFeedback(psAppReviewFeedbackUiModel.productType, psAppReviewFeedbackUiModel));
                    return;
                }
                return;
            case 1:
                Throwable th = (Throwable) obj;
                RuntimeChecks.checkNotNullParameter(th, "it");
                // Kind 1 and the default branch run identical code, so any error ends the LTE
                // loading state the same way.
                psDashboardViewModel.setLteLoading(false);
                return;
            default:
                Throwable th2 = (Throwable) obj;
                RuntimeChecks.checkNotNullParameter(th2, "it");
                psDashboardViewModel.setLteLoading(false);
                return;
        }
    }
}
