/*
 * Immutable value carrying a collar's thing name, its display name and a fence, passed between
 * components as a Parcelable. writeToParcel emits the two strings then the fence, and
 * FenceParcelableCreator kind 0 reads them back in that order; equals and hashCode both draw on
 * all three fields.
 */
package app.welralix;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class FenceSaveError implements FenceSavingScreen {
    /**
     * Kind 0 makes the shared creator rebuild this type.
     */
    public static final Parcelable.Creator<FenceSaveError> CREATOR = new FenceParcelableCreator(0);
    public final String collarName;
    public final String collarThingName;
    public final PsWelraLix fence;

    /**
     * Takes the thing name first, matching the parcel order; any null argument is rejected, which
     * lets writeToParcel write the fence without a null marker.
     */
    public FenceSaveError(String collarThingName, String collarName, PsWelraLix psWelraLix) {
        Intrinsics.checkNotNullParameter(collarThingName, "collarThingName");
        Intrinsics.checkNotNullParameter(collarName, "collarName");
        Intrinsics.checkNotNullParameter(psWelraLix, "fence");
        this.collarThingName = collarThingName;
        this.collarName = collarName;
        this.fence = psWelraLix;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FenceSaveError)) {
            return false;
        }
        FenceSaveError fenceSaveError = (FenceSaveError) other;
        if (!Intrinsics.areEqual(this.collarThingName, fenceSaveError.collarThingName) || !Intrinsics.areEqual(this.collarName, fenceSaveError.collarName)) {
            return false;
        }
        return Intrinsics.areEqual(this.fence, fenceSaveError.fence);
    }

    public final int hashCode() {
        return this.fence.hashCode() + PetUtils.combineHash(this.collarName, this.collarThingName.hashCode() * 31, 31);
    }

    public final String toString() {
        return "FenceSaveError(collarThingName=" + this.collarThingName + ", collarName=" + this.collarName + ", fence=" + this.fence + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.collarThingName);
        out.writeString(this.collarName);
        // The fence is written inline last, so it must stay after both strings to match the read
        // order in creator kind 0.
        this.fence.writeToParcel(out, i);
    }
}
