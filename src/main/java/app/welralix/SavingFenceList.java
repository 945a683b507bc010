/*
 * Immutable value for a fence save: collar thing names to add, names to disable, an int saving
 * mode and the fence. It has the same parcel layout as GetCollarsReady without the trailing flag;
 * writeToParcel emits the fields in constructor order and FenceParcelableCreator kind 2 reads them
 * back that way.
 */
package app.welralix;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.PetUtils;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class SavingFenceList implements FenceSavingScreen {
    /**
     * Kind 2 selects this type in the shared creator.
     */
    public static final Parcelable.Creator<SavingFenceList> CREATOR = new FenceParcelableCreator(2);
    public final List<String> collarsThingNameToDisable;
    public final List<String> collarsThingNamesToAdd;
    public final PsWelraLix fence;
    public final int savingMode;

    /**
     * Requires ArrayList arguments, which is what Parcel.createStringArrayList returns in the
     * creator; null arguments are rejected.
     */
    public SavingFenceList(ArrayList<String> list, ArrayList<String> list2, int i, PsWelraLix psWelraLix) {
        Intrinsics.checkNotNullParameter(list, "collarsThingNamesToAdd");
        Intrinsics.checkNotNullParameter(list2, "collarsThingNameToDisable");
        Intrinsics.checkNotNullParameter(psWelraLix, "fence");
        this.collarsThingNamesToAdd = list;
        this.collarsThingNameToDisable = list2;
        this.savingMode = i;
        this.fence = psWelraLix;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingFenceList)) {
            return false;
        }
        SavingFenceList savingFenceList = (SavingFenceList) obj;
        return Intrinsics.areEqual(this.collarsThingNamesToAdd, savingFenceList.collarsThingNamesToAdd) && Intrinsics.areEqual(this.collarsThingNameToDisable, savingFenceList.collarsThingNameToDisable) && this.savingMode == savingFenceList.savingMode && Intrinsics.areEqual(this.fence, savingFenceList.fence);
    }

    public final int hashCode() {
        // Combines both lists and the mode, multiplies by 31, then adds the fence hash, using the
        // same four fields equals compares.
        return this.fence.hashCode() + ((PetUtils.combineListHash(this.collarsThingNameToDisable, this.collarsThingNamesToAdd.hashCode() * 31, 31) + this.savingMode) * 31);
    }

    public final String toString() {
        return "SavingFenceList(collarsThingNamesToAdd=" + this.collarsThingNamesToAdd + ", collarsThingNameToDisable=" + this.collarsThingNameToDisable + ", savingMode=" + this.savingMode + ", fence=" + this.fence + ")";
    }

    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeStringList(this.collarsThingNamesToAdd);
        out.writeStringList(this.collarsThingNameToDisable);
        out.writeInt(this.savingMode);
        // No flag follows the fence; adding one would need a matching read in creator kind 2.
        this.fence.writeToParcel(out, i);
    }
}
