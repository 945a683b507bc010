/*
 * Immutable, parcelable row state for one item being synced: its thing name, optional image and
 * display name, sync status, progress percentage, sync mode, and an extra parcelable payload.
 * SyncItemAdapter binds rows from it, and SyncActionListener receives it on a row action. Updates
 * go through copy$default, which builds a new instance rather than changing fields.
 */
package app.dratavel;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class SavingFenceViewData implements Parcelable {
    public static final Parcelable.Creator<SavingFenceViewData> CREATOR = new ParcelCreator(11);
    public final Parcelable additionalData;
    public final String name;
    public final int percentage;
    public final String profileImage;
    public final SyncStatus status;
    public final SyncMode syncMode;
    public final String thingName;

    /**
     * thingName, status, syncMode and additionalData must be non-null and throw otherwise;
     * profileImage and name may be null.
     */
    public SavingFenceViewData(String thingName, String profileImage, String name, SyncStatus status, int percentage, SyncMode syncMode, Parcelable additionalData) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(syncMode, "syncMode");
        Intrinsics.checkNotNullParameter(additionalData, "additionalData");
        this.thingName = thingName;
        this.profileImage = profileImage;
        this.name = name;
        this.status = status;
        this.percentage = percentage;
        this.syncMode = syncMode;
        this.additionalData = additionalData;
    }

    public static SavingFenceViewData copy$default(SavingFenceViewData savingFenceViewData, SyncStatus status, int percentage, int mask) {
        // Bit 16 of the mask marks the percentage argument as defaulted and keeps the old value.
        // For example, mask 16 with percentage 0 keeps an existing 40, while mask 0 with 75 gives
        // 75. Status is not masked and is always taken from the argument, and every other field is
        // copied.
        int newPercentage = (mask & 16) != 0 ? savingFenceViewData.percentage : percentage;
        String thingName = savingFenceViewData.thingName;
        String profileImage = savingFenceViewData.profileImage;
        String name = savingFenceViewData.name;
        SyncMode syncMode = savingFenceViewData.syncMode;
        Parcelable additionalData = savingFenceViewData.additionalData;
        savingFenceViewData.getClass();
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(syncMode, "syncMode");
        Intrinsics.checkNotNullParameter(additionalData, "additionalData");
        return new SavingFenceViewData(thingName, profileImage, name, status, newPercentage, syncMode, additionalData);
    }

    /** copy$default under the name the LTE fence-saving steps call it by (same mask rule). */
    public static SavingFenceViewData copy(SavingFenceViewData savingFenceViewData, SyncStatus status, int percentage, int mask) {
        return copy$default(savingFenceViewData, status, percentage, mask);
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
        if (!(other instanceof SavingFenceViewData)) {
            return false;
        }
        SavingFenceViewData savingFenceViewData = (SavingFenceViewData) other;
        // Compares all seven fields, the enums by identity and the rest with null-tolerant
        // areEqual, matching the fields hashCode mixes.
        return Intrinsics.areEqual(this.thingName, savingFenceViewData.thingName) && Intrinsics.areEqual(this.profileImage, savingFenceViewData.profileImage) && Intrinsics.areEqual(this.name, savingFenceViewData.name) && this.status == savingFenceViewData.status && this.percentage == savingFenceViewData.percentage && this.syncMode == savingFenceViewData.syncMode && Intrinsics.areEqual(this.additionalData, savingFenceViewData.additionalData);
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over thingName, profileImage, name, status, percentage, syncMode
        // and additionalData in that order. A null profileImage or name contributes 0, so those
        // nullable fields cannot throw here.
        int thingNameHash = this.thingName.hashCode() * 31;
        String image = this.profileImage;
        int imageHash = (thingNameHash + (image == null ? 0 : image.hashCode())) * 31;
        String displayName = this.name;
        return this.additionalData.hashCode() + ((this.syncMode.hashCode() + ((Integer.hashCode(this.percentage) + ((this.status.hashCode() + ((imageHash + (displayName != null ? displayName.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SavingFenceViewData(thingName=" + this.thingName + ", profileImage=" + this.profileImage + ", name=" + this.name + ", status=" + this.status + ", percentage=" + this.percentage + ", syncMode=" + this.syncMode + ", additionalData=" + this.additionalData + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is fixed, and a reader must follow it. Enums go out by name(), so renaming a
        // SyncStatus or SyncMode constant changes the parcel, while reordering constants does not.
        out.writeString(this.thingName);
        out.writeString(this.profileImage);
        out.writeString(this.name);
        out.writeString(this.status.name());
        out.writeInt(this.percentage);
        out.writeString(this.syncMode.name());
        // writeParcelable records the payload's class along with its contents.
        out.writeParcelable(this.additionalData, flags);
    }
}
