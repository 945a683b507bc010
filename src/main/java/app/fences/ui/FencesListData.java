/*
 * Parcelable value pairing one fence with its list of collars. equals and hashCode cover both
 * fields. writeToParcel writes the fence first and then the collars through ParcelWriter, so the
 * CREATOR must read them back in that same order.
 */
package app.fences.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.obledex.ParcelCreator;

import parcel.ParcelWriter;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import kotlin.jvm.internal.Intrinsics;

public final class FencesListData implements Parcelable {
    public static final Parcelable.Creator<FencesListData> CREATOR = new ParcelCreator(29);
    public final PsWelraLix fence;
    public final List collars;

    public FencesListData(PsWelraLix fence, List collars) {
        Intrinsics.checkNotNullParameter(fence, "fence");
        Intrinsics.checkNotNullParameter(collars, "collars");
        this.fence = fence;
        this.collars = collars;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FencesListData)) {
            return false;
        }
        FencesListData adpFencesListData = (FencesListData) obj;
        return Intrinsics.areEqual(this.fence, adpFencesListData.fence) && Intrinsics.areEqual(this.collars, adpFencesListData.collars);
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash. For example, a fence hash of 2 and a collars hash of 5 give 5
        // + 2 * 31 = 67.
        return this.collars.hashCode() + (this.fence.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AdpFencesListData(fence=" + this.fence + ", collars=" + this.collars + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The fence is written first with the same flags, ahead of the collar count and the
        // collars themselves.
        this.fence.writeToParcel(parcel, i);
        // writes the list size and hands back an iterator over the collars
        Iterator it = ParcelWriter.writeAndIterate(this.collars, parcel);
        while (it.hasNext()) {
            ((PsLteCollar) it.next()).writeToParcel(parcel, i);
        }
    }
}
