/*
 * Describes two pet waste kinds. Each holds a code string, a label string resource, and small and
 * large icon drawables, all exposed through getters, and each is parcelled by its constant name.
 */
package net.rensatix.platform.data.models.torsavo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public enum PsScf3PetWasteType implements Parcelable {
    Poop("POOP", R.string.scf3_waste_type_poop, R.drawable.ic_waste_poop_24, R.drawable.ic_waste_poop_24_web),
    Pee("PEE", R.string.scf3_waste_type_pee, R.drawable.ic_waste_pee_24, R.drawable.ic_waste_pee_24_web);

    /**
     * The code is upper case while the constant names are not, so Poop has code "POOP". A lookup
     * by code must compare against getCode, because valueOf expects "Poop".
     */
    private final String code;
    private final int textRes;
    private final int iconRes;
    private final int bigIconRes;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<PsScf3PetWasteType> CREATOR = new Creator();

    PsScf3PetWasteType(String str, int i, int i2, int i3) {
        this.code = str;
        this.textRes = i;
        this.iconRes = i2;
        this.bigIconRes = i3;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getBigIconRes() {
        return this.bigIconRes;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This writes name(), not code, so the parcel holds "Poop" or "Pee", which valueOf in the
        // creator reads back. A code string such as "POOP" would not parse there.
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<PsScf3PetWasteType> {
        @Override // android.os.Parcelable.Creator
        public final PsScf3PetWasteType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return PsScf3PetWasteType.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PsScf3PetWasteType[] newArray(int i) {
            return new PsScf3PetWasteType[i];
        }
    }
}
