/*
 * Filter option for a pet that keeps the cat model and a selected flag, and uses the pet's name as
 * its title with no text resource. withSelected makes a new item that differs only in the flag.
 * Equality uses equals on the pet, and parceling writes the flag as an int before the pet's
 * fields.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3Cat;

public final class ObleDexItem extends FilterItem {
    public static final Parcelable.Creator<ObleDexItem> CREATOR = new ParcelCreator(10);
    public final boolean selected;
    public final PsScf3Cat pet;

    public ObleDexItem(boolean selected, PsScf3Cat pet) {
        // Flag 8 clears the text resource, which is already null here, and keeps the pet name as
        // the title.
        super(pet, pet.getName(), null, 8);
        Intrinsics.checkNotNullParameter(pet, "pet");
        this.selected = selected;
        this.pet = pet;
    }

    /**
     * Builds a new item instead of changing this one, and reuses the same pet instance.
     */
    public static ObleDexItem withSelected(ObleDexItem source, boolean selected) {
        PsScf3Cat pet = source.pet;
        source.getClass();
        Intrinsics.checkNotNullParameter(pet, "pet");
        return new ObleDexItem(selected, pet);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObleDexItem)) {
            return false;
        }
        ObleDexItem other = (ObleDexItem) o;
        boolean otherSelected = other.selected;
        if (this.selected != otherSelected) {
            return false;
        }
        // Compared with equals, so two distinct but equal pet objects still match.
        if (!Intrinsics.areEqual(pet, other.pet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with selected true this gives 1231 * 31 = 38161, plus the pet's hash.
        int h = (selected ? 1231 : 1237) * 31;
        return pet.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "Pet(selected=" + selected + ", pet=" + pet + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag goes first as 1 or 0, and then the pet writes itself with the same flags.
        out.writeInt(selected ? 1 : 0);
        pet.writeToParcel(out, flags);
    }
}
