/*
 * Parcelable list entry wrapping one pet model. Equality and hash delegate entirely to the pet, so
 * two PetItems match when their pets are equal.
 */
package app.dratavel;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class PetItem implements ListItem {

    public static final Parcelable.Creator<PetItem> CREATOR = new ParcelCreator(9);
    public final PsModelPet pet;

    public PetItem(PsModelPet pet) {
        // A null pet is rejected here, which lets hashCode and writeToParcel use the field without
        // checks.
        Intrinsics.checkNotNullParameter(pet, "pet");
        this.pet = pet;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PetItem) && Intrinsics.areEqual(this.pet, ((PetItem) other).pet);
    }

    @Override
    public final int hashCode() {
        return this.pet.hashCode();
    }

    @Override
    public final String toString() {
        return "PetItem(pet=" + this.pet + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The pet writes its own fields straight into the parcel with no wrapper or marker.
        this.pet.writeToParcel(out, flags);
    }
}
