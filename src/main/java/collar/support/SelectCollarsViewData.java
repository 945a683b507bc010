/*
 * Parcelable row for the collar-selection list, holding a pet list element, a collar and a
 * selected flag. writeToParcel writes the pet element, then the collar, then the flag as an int.
 * SelectCollarsViewDataCreator reads them back in that same order, so both sides must change
 * together. Equality covers all three fields, and the hash mixes them with factor 31.
 */
package collar.support;

import android.os.Parcel;
import android.os.Parcelable;

import app.dratavel.PetListElement;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class SelectCollarsViewData implements Parcelable {
    /**
     * Android looks up a Parcelable's static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SelectCollarsViewData> CREATOR = new SelectCollarsViewDataCreator();
    public final PsLteCollar collar;
    public final PetListElement petAdapterElement;
    public final boolean selected;

    public SelectCollarsViewData(PetListElement petListElement, PsLteCollar psLteCollar, boolean z) {
        // Both objects are required non-null, which lets hashCode and writeToParcel call them
        // without guards.
        Intrinsics.checkNotNullParameter(petListElement, "petAdapterElement");
        Intrinsics.checkNotNullParameter(psLteCollar, "collar");
        this.petAdapterElement = petListElement;
        this.collar = psLteCollar;
        this.selected = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.petAdapterElement.writeToParcel(parcel, i);
        this.collar.writeToParcel(parcel, i);
        // The flag is stored as 1 or 0, and the creator treats any non-zero int as selected.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        // 0 tells Android the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCollarsViewData)) {
            return false;
        }
        SelectCollarsViewData selectCollarsViewData = (SelectCollarsViewData) obj;
        if (!Intrinsics.areEqual(this.petAdapterElement, selectCollarsViewData.petAdapterElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collar, selectCollarsViewData.collar)) {
            return false;
        }
        if (this.selected == selectCollarsViewData.selected) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // For example, with a pet hash of 1, a collar hash of 2 and selected true: (2 + 1*31) * 31
        // + 1231 = 1023 + 1231 = 2254.
        int hashCode = this.collar.hashCode() + (this.petAdapterElement.hashCode() * 31);
        if (this.selected) {
            i = 1231;
        } else {
            i = 1237;
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // The printed labels, PsSelectCollarsViewData and isSelected, differ from the class and
        // field names.
        StringBuilder sb = new StringBuilder("PsSelectCollarsViewData(petAdapterElement=");
        sb.append(this.petAdapterElement);
        sb.append(", collar=");
        sb.append(this.collar);
        sb.append(", isSelected=");
        return sb.append(this.selected).append(")").toString();
    }
}
