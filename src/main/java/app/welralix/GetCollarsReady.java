/*
 * Immutable value describing a fence save: collar thing names to add, names to disable, an int
 * saving mode, the fence and a boolean flag. writeToParcel emits these in that order and
 * FenceParcelableCreator kind 1 reads them back the same way, with the flag carried as a 1 or 0
 * int. equals compares all five fields and hashCode combines the same five.
 */
package app.welralix;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class GetCollarsReady implements FenceSavingScreen {
    /**
     * Kind 1 selects this type in the shared creator.
     */
    public static final Parcelable.Creator<GetCollarsReady> CREATOR = new FenceParcelableCreator(1);
    public final List<String> collarsThingNameToDisable;
    public final List<String> collarsThingNamesToAdd;
    public final PsWelraLix fence;
    public final boolean isSwitchingOrFixingFence;
    public final int savingMode;

    /**
     * Arguments follow the parcel order; null lists or a null fence are rejected, so writeToParcel
     * never has to mark them absent.
     */
    public GetCollarsReady(List<String> list, List<String> list2, int i, PsWelraLix psWelraLix, boolean z) {
        Intrinsics.checkNotNullParameter(list, "collarsThingNamesToAdd");
        Intrinsics.checkNotNullParameter(list2, "collarsThingNameToDisable");
        Intrinsics.checkNotNullParameter(psWelraLix, "fence");
        this.collarsThingNamesToAdd = list;
        this.collarsThingNameToDisable = list2;
        this.savingMode = i;
        this.fence = psWelraLix;
        this.isSwitchingOrFixingFence = z;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCollarsReady)) {
            return false;
        }
        GetCollarsReady getCollarsReady = (GetCollarsReady) other;
        return Intrinsics.areEqual(this.collarsThingNamesToAdd, getCollarsReady.collarsThingNamesToAdd) && Intrinsics.areEqual(this.collarsThingNameToDisable, getCollarsReady.collarsThingNameToDisable) && this.savingMode == getCollarsReady.savingMode && Intrinsics.areEqual(this.fence, getCollarsReady.fence) && this.isSwitchingOrFixingFence == getCollarsReady.isSwitchingOrFixingFence;
    }

    public final int hashCode() {
        // The flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, added after the running sum is multiplied by 31.
        return ((this.fence.hashCode() + ((PetUtils.combineListHash(this.collarsThingNameToDisable, this.collarsThingNamesToAdd.hashCode() * 31, 31) + this.savingMode) * 31)) * 31) + (this.isSwitchingOrFixingFence ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetCollarsReady(collarsThingNamesToAdd=");
        sb.append(this.collarsThingNamesToAdd);
        sb.append(", collarsThingNameToDisable=");
        sb.append(this.collarsThingNameToDisable);
        sb.append(", savingMode=");
        sb.append(this.savingMode);
        sb.append(", fence=");
        sb.append(this.fence);
        sb.append(", isSwitchingOrFixingFence=");
        return sb.append(this.isSwitchingOrFixingFence).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeStringList(this.collarsThingNamesToAdd);
        out.writeStringList(this.collarsThingNameToDisable);
        out.writeInt(this.savingMode);
        this.fence.writeToParcel(out, i);
        // Written last as an int; the creator reads any nonzero value as true.
        out.writeInt(this.isSwitchingOrFixingFence ? 1 : 0);
    }
}
