/*
 * Filter option for a waste type that keeps the type model and a selected flag, and shows the
 * type's text resource with no title. withSelected makes a new item that differs only in the flag.
 * Equality compares the waste type by identity, and parceling writes the flag as an int before the
 * type's fields.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;

public final class WasteFilterItem extends FilterItem {
    public static final Parcelable.Creator<WasteFilterItem> CREATOR = new ParcelCreator(11);
    public final boolean selected;
    public final PsScf3PetWasteType waste;

    public WasteFilterItem(boolean selected, PsScf3PetWasteType waste) {
        // Flag 4 clears the title, which is already null here, and keeps the text resource from
        // getTextRes.
        super(waste, null, waste.getTextRes(), 4);
        Intrinsics.checkNotNullParameter(waste, "waste");
        this.selected = selected;
        this.waste = waste;
    }

    /**
     * Builds a new item instead of changing this one, and reuses the same waste instance.
     */
    public static WasteFilterItem withSelected(WasteFilterItem source, boolean selected) {
        PsScf3PetWasteType waste = source.waste;
        source.getClass();
        Intrinsics.checkNotNullParameter(waste, "waste");
        return new WasteFilterItem(selected, waste);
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
        if (!(o instanceof WasteFilterItem)) {
            return false;
        }
        WasteFilterItem other = (WasteFilterItem) o;
        boolean otherSelected = other.selected;
        if (this.selected != otherSelected) {
            return false;
        }
        // Uses == so only the very same waste instance matches, not merely an equal one.
        return waste == other.waste;
    }

    @Override
    public final int hashCode() {
        // For example, with selected false this gives 1237 * 31 = 38347, plus the waste type's
        // hash.
        int h = (selected ? 1231 : 1237) * 31;
        return waste.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "Waste(selected=" + selected + ", waste=" + waste + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag goes first as 1 or 0, and then the waste type writes itself with the same
        // flags.
        out.writeInt(selected ? 1 : 0);
        waste.writeToParcel(out, flags);
    }
}
