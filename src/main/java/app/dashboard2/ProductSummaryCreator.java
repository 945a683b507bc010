/*
 * Parcelable creator for ProductSummaryViewData that reads back what writeToParcel wrote.
 */
package app.dashboard2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;

public final class ProductSummaryCreator implements Parcelable.Creator<ProductSummaryViewData> {
    public ProductSummaryViewData createFromParcel(Parcel parcel) {
        RuntimeChecks.checkNotNullParameter(parcel, "parcel");
        // Reads in write order: the summary through PsProductSummary.CREATOR, then the label, then
        // an int in which any non-zero value means showStatus is true.
        return new ProductSummaryViewData(PsProductSummary.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0);
    }

    public ProductSummaryViewData[] newArray(int i) {
        return new ProductSummaryViewData[i];
    }
}
