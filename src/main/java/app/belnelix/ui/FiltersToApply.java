/*
 * Holds four filter selections (pets, devices, wastes and dates) as final list references, with
 * value equality over all four and a combined emptiness test. copy$default builds a changed copy
 * from a per-list mask, and writeToParcel serializes the lists in a fixed order that ParcelCreator
 * type 0 reads back, each element through its own writeToParcel and CREATOR.
 */
package app.belnelix.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.parcel.ParcelWriter;
import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class FiltersToApply implements Parcelable {
    public static final Parcelable.Creator<FiltersToApply> CREATOR = new ParcelCreator(0);

    public final List<ObleDexItem> pets;

    public final List<DeviceFilterItem> devices;

    public final List<WasteFilterItem> wastes;

    public final List<DateFilterItem> dates;

    /**
     * The lists are stored as given, not copied, so later changes to a passed list show up here
     * and in equals and hashCode.
     */
    public FiltersToApply(List pets, List devices, List wastes, List dates) {
        Intrinsics.checkNotNullParameter(pets, "pets");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(wastes, "wastes");
        Intrinsics.checkNotNullParameter(dates, "dates");
        this.pets = pets;
        this.devices = devices;
        this.wastes = wastes;
        this.dates = dates;
    }

    // Each bit set in the mask takes that list from the given filters.
    public static FiltersToApply copy$default(FiltersToApply filtersToApply, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, int i) {
        List pets = arrayList;
        List devices = arrayList2;
        List wastes = arrayList3;
        List dates = arrayList4;
        // Example: mask 14 (2+4+8) keeps devices, wastes and dates from the given filters and uses
        // arrayList as the new pets; with mask 0 all four arguments are used and must all be
        // non-null.
        if ((i & 1) != 0) {
            pets = filtersToApply.pets;
        }
        if ((i & 2) != 0) {
            devices = filtersToApply.devices;
        }
        if ((i & 4) != 0) {
            wastes = filtersToApply.wastes;
        }
        if ((i & 8) != 0) {
            dates = filtersToApply.dates;
        }
        Intrinsics.checkNotNullParameter(pets, "pets");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(wastes, "wastes");
        Intrinsics.checkNotNullParameter(dates, "dates");
        return new FiltersToApply(pets, devices, wastes, dates);
    }

    public final int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersToApply)) {
            return false;
        }
        FiltersToApply filtersToApply = (FiltersToApply) other;
        return Intrinsics.areEqual(this.pets, filtersToApply.pets) && Intrinsics.areEqual(this.devices, filtersToApply.devices) && Intrinsics.areEqual(this.wastes, filtersToApply.wastes) && Intrinsics.areEqual(this.dates, filtersToApply.dates);
    }

    public int hashCode() {
        // The hash is seeded with the pets hash times 31, then devices and wastes are folded in
        // through PetUtils.combineHash, and the dates hash is added last with no further
        // multiplier.
        int combineHash = PetUtils.combineHash(this.devices, this.pets.hashCode() * 31, 31);
        return this.dates.hashCode() + PetUtils.combineHash(this.wastes, combineHash, 31);
    }

    public final boolean isEmpty() {
        // True only when every one of the four lists is empty; one item in any list makes it
        // false.
        return this.pets.isEmpty() && this.devices.isEmpty() && this.wastes.isEmpty() && this.dates.isEmpty();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FiltersToApply(pets=").append(this.pets).append(", devices=").append(this.devices).append(", wastes=").append(this.wastes).append(", dates=").append(this.dates).append(')');
        return sb.toString();
    }

    public final void writeToParcel(final Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The lists must go out in this order, pets, devices, wastes, dates, because ParcelCreator
        // type 0 reads a count and then that many items for each list in the same order;
        // reordering either side misaligns the parcel.
        Iterator itWritePets = ParcelWriter.writeAndIterate(this.pets, parcel);
        while (itWritePets.hasNext()) {
            ((ObleDexItem) itWritePets.next()).writeToParcel(parcel, flags);
        }
        Iterator itWriteDevices = ParcelWriter.writeAndIterate(this.devices, parcel);
        while (itWriteDevices.hasNext()) {
            ((DeviceFilterItem) itWriteDevices.next()).writeToParcel(parcel, flags);
        }
        Iterator itWriteWastes = ParcelWriter.writeAndIterate(this.wastes, parcel);
        while (itWriteWastes.hasNext()) {
            ((WasteFilterItem) itWriteWastes.next()).writeToParcel(parcel, flags);
        }
        Iterator itWriteDates = ParcelWriter.writeAndIterate(this.dates, parcel);
        while (itWriteDates.hasNext()) {
            ((DateFilterItem) itWriteDates.next()).writeToParcel(parcel, flags);
        }
    }


}
