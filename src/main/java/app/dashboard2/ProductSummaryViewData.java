/*
 * Parcelable display row that wraps a PsProductSummary together with a label and a flag for
 * showing status. writeToParcel and ProductSummaryCreator must keep the same field order, summary
 * then label then flag, or the values read back shift. equals and hashCode cover all three fields.
 */
package app.dashboard2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;

public final class ProductSummaryViewData implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ProductSummaryViewData> CREATOR = new ProductSummaryCreator();
    public final String label;
    public final PsProductSummary productSummary;
    public final boolean showStatus;

    public ProductSummaryViewData(PsProductSummary productSummary2, String str, boolean z) {
        RuntimeChecks.checkNotNullParameter(productSummary2, "productSummary");
        // The label must be non-null because hashCode and ProductComparator use it without a
        // check.
        RuntimeChecks.checkNotNullParameter(str, "label");
        this.productSummary = productSummary2;
        this.label = str;
        this.showStatus = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSummaryViewData)) {
            return false;
        }
        ProductSummaryViewData productSummaryViewData = (ProductSummaryViewData) obj;
        return RuntimeChecks.areEqual((Object) this.productSummary, (Object) productSummaryViewData.productSummary) && RuntimeChecks.areEqual((Object) this.label, (Object) productSummaryViewData.label) && this.showStatus == productSummaryViewData.showStatus;
    }

    public int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false. That value is folded in with factor
        // 31 after the summary and label hashes.
        return (((this.productSummary.hashCode() * 31) + this.label.hashCode()) * 31) + (this.showStatus ? 1231 : 1237);
    }

    public String toString() {
        return "PsProductSummaryViewData(productSummary=" + this.productSummary + ", label=" + this.label + ", showStatus=" + this.showStatus + ")";
    }

    // Copy of the given view data with a different product summary; label and status are kept.
    public static ProductSummaryViewData withProductSummary(ProductSummaryViewData productSummaryViewData, PsProductSummary productSummary2) {
        RuntimeChecks.checkNotNullParameter(productSummary2, "productSummary");
        String str = productSummaryViewData.label;
        RuntimeChecks.checkNotNullParameter(str, "label");
        return new ProductSummaryViewData(productSummary2, str, productSummaryViewData.showStatus);
    }

    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        RuntimeChecks.checkNotNullParameter(parcel, "out");
        // Order matters: the creator reads the summary first, then the label string, then the flag
        // as 1 or 0.
        this.productSummary.writeToParcel(parcel, i);
        parcel.writeString(this.label);
        parcel.writeInt(this.showStatus ? 1 : 0);
    }
}
