/*
 * Review dialog state for negative feedback on a single product type, compared by value.
 */
package app.dashboard2;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.PsProductType;

public final class NegativeFeedback implements ReviewDialogState {
    public final PsProductType productType;

    public NegativeFeedback(PsProductType psProductType) {
        // Null is rejected here so that hashCode can call productType.hashCode without a check.
        RuntimeChecks.checkNotNullParameter(psProductType, "productType");
        this.productType = psProductType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NegativeFeedback)) {
            return false;
        }
        // Product types are compared by reference.
        return this.productType == ((NegativeFeedback) obj).productType;
    }

    public int hashCode() {
        return this.productType.hashCode();
    }

    public String toString() {
        return "NegativeFeedback(productType=" + this.productType + ")";
    }
}
