/*
 * Review dialog state for positive feedback that keeps the product type together with the feedback
 * UI model.
 */
package app.dashboard2;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.PsProductType;

public final class PositiveFeedback implements ReviewDialogState {
    public final PsAppReviewFeedbackUiModel appReview;
    public final PsProductType productType;

    public PositiveFeedback(PsProductType psProductType, PsAppReviewFeedbackUiModel psAppReviewFeedbackUiModel) {
        // Both arguments are checked for null, so equals and hashCode can use either field without
        // guards.
        RuntimeChecks.checkNotNullParameter(psProductType, "productType");
        RuntimeChecks.checkNotNullParameter(psAppReviewFeedbackUiModel, "appReview");
        this.productType = psProductType;
        this.appReview = psAppReviewFeedbackUiModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositiveFeedback)) {
            return false;
        }
        PositiveFeedback positiveFeedback = (PositiveFeedback) obj;
        // Equal when the product types are the same reference and the UI models are equal by
        // value.
        return this.productType == positiveFeedback.productType && RuntimeChecks.areEqual((Object) this.appReview, (Object) positiveFeedback.appReview);
    }

    public int hashCode() {
        // Hash is the productType hash times 31 plus the appReview hash.
        return (this.productType.hashCode() * 31) + this.appReview.hashCode();
    }

    public String toString() {
        return "PositiveFeedback(productType=" + this.productType + ", appReview=" + this.appReview + ")";
    }
}
