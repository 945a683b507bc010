/*
 * Review dialog state that asks for feedback on one product type and carries the UI model to
 * display. Instances compare by value.
 */
package app.dashboard2;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.PsProductType;

public final class AskForFeedback implements ReviewDialogState {
    public final PsAppReviewFeedbackUiModel appReview;
    public final PsProductType productType;

    /**
     * Only productType is checked for null; appReview is stored as given.
     */
    public AskForFeedback(PsProductType psProductType, PsAppReviewFeedbackUiModel psAppReviewFeedbackUiModel) {
        RuntimeChecks.checkNotNullParameter(psProductType, "productType");
        this.productType = psProductType;
        this.appReview = psAppReviewFeedbackUiModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForFeedback)) {
            return false;
        }
        AskForFeedback askForFeedback = (AskForFeedback) obj;
        // productType is compared by reference and appReview by value, so two states built from
        // equal UI models are equal.
        return this.productType == askForFeedback.productType && RuntimeChecks.areEqual((Object) this.appReview, (Object) askForFeedback.appReview);
    }

    public int hashCode() {
        // Hash is the productType hash times 31 plus the appReview hash, covering the same fields
        // as equals.
        int hashCode = this.productType.hashCode() * 31;
        return hashCode + this.appReview.hashCode();
    }

    public String toString() {
        return "AskForFeedback(productType=" + this.productType + ", appReview=" + this.appReview + ")";
    }
}
