/*
 * Parcelable ThingItem carrying only a thing name and a PsProductType. Each construction draws a
 * fresh random UUID as its itemId, which equals, hashCode and writeToParcel all leave out, so two
 * equal items normally have different itemIds.
 */
package app.lte.fence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsProductType;

public final class NewPetItem extends ThingItem {
    public final String thingName;
    public final PsProductType productType;

    /**
     * Built as ButtonDialog(1).
     */
    public static final Parcelable.Creator<app.lte.fence.NewPetItem> CREATOR = new ButtonDialog(1);

    /**
     * Callers must pass non-null values, because hashCode and writeToParcel dereference both
     * without guards.
     */
    public NewPetItem(String thingName, PsProductType productType) {
        super(UUID.randomUUID().toString());
        this.thingName = thingName;
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.lte.fence.NewPetItem)) {
            return false;
        }
        app.lte.fence.NewPetItem other = (app.lte.fence.NewPetItem) obj;
        if (!Intrinsics.areEqual(this.thingName, other.thingName) || this.productType != other.productType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.thingName.hashCode() * 31) + this.productType.hashCode();
    }

    @Override
    public final String toString() {
        return "NewPet(thingName=" + this.thingName + ", productType=" + this.productType + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only thingName and the product type's name() are written, and the itemId is not.
        parcel.writeString(this.thingName);
        parcel.writeString(this.productType.name());
    }
}
