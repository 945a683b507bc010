/*
 * Display model for an app review feedback prompt: product type, title, optional description and
 * the list of options. AppReviewConsumer builds it only after checking that the product type
 * resolves and that title and options are present.
 */
package app.dashboard2;

import java.util.List;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.PsProductType;

public final class PsAppReviewFeedbackUiModel {
    public final String description;
    public final List options;
    public final PsProductType productType;
    public final String title;

    /**
     * Title and options are required; productType and description may be null.
     */
    public PsAppReviewFeedbackUiModel(PsProductType psProductType, String str, String str2, List list) {
        RuntimeChecks.checkNotNullParameter(str, "title");
        RuntimeChecks.checkNotNullParameter(list, "options");
        this.productType = psProductType;
        this.title = str;
        this.description = str2;
        this.options = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PsAppReviewFeedbackUiModel)) {
            return false;
        }
        PsAppReviewFeedbackUiModel psAppReviewFeedbackUiModel = (PsAppReviewFeedbackUiModel) obj;
        // productType is compared by reference and the other fields by value, with options using
        // the list's own equality.
        return this.productType == psAppReviewFeedbackUiModel.productType && RuntimeChecks.areEqual((Object) this.title, (Object) psAppReviewFeedbackUiModel.title) && RuntimeChecks.areEqual((Object) this.description, (Object) psAppReviewFeedbackUiModel.description) && RuntimeChecks.areEqual((Object) this.options, (Object) psAppReviewFeedbackUiModel.options);
    }

    public int hashCode() {
        int i = 0;
        // A null productType or description contributes 0. For example, with both null the hash is
        // ((0*31 + title hash)*31 + 0)*31 + options hash.
        int hashCode = (((this.productType == null ? 0 : this.productType.hashCode()) * 31) + this.title.hashCode()) * 31;
        String str = this.description;
        if (str != null) {
            i = str.hashCode();
        }
        return ((hashCode + i) * 31) + this.options.hashCode();
    }

    public String toString() {
        return "PsAppReviewFeedbackUiModel(productType=" + this.productType + ", title=" + this.title + ", description=" + this.description + ", options=" + this.options + ")";
    }
}
