/*
 * Describes a fence: an id, a safe-start point, an ordered list of post locations and a revision
 * date. equals and hashCode compare all four fields. writeToParcel writes the id and date as
 * Serializables and lets SafeStart and each Location2 write their own fields inline, in a fixed
 * order that any reader must follow.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import app.ui.widget.Checks;
import parcel.ParcelWriter;
import app.util.PetUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class Fence implements Parcelable {
    public final UUID fenceId;

    public final SafeStart safeStart;

    public final List<Location2> posts;

    public final Date revision;

    public Fence(UUID fenceId, SafeStart safeStart, ArrayList<Location2> posts, Date revision) {
        // posts is not null-checked, though hashCode and writeToParcel both walk it.
        Checks.checkParameter(fenceId, "fenceId");
        Checks.checkParameter(safeStart, "safeStart");
        Checks.checkParameter(revision, "revision");
        this.fenceId = fenceId;
        this.safeStart = safeStart;
        // The ArrayList is stored by reference as a List; changes the caller makes later show
        // through here.
        this.posts = posts;
        this.revision = revision;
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
        if (!(other instanceof Fence)) {
            return false;
        }
        Fence that = (Fence) other;
        if (!Checks.areEqual(fenceId, that.fenceId)) {
            return false;
        }
            if (!Checks.areEqual(safeStart, that.safeStart)) {
                return false;
            }
                if (!Checks.areEqual(posts, that.posts)) {
                    return false;
                }
                    if (!Checks.areEqual(revision, that.revision)) {
                        return false;
                    }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in equals order, multiplying by 31 between each; revision is added last
        // without a multiply.
        int hashCode = fenceId.hashCode() * 31;
        hashCode = (safeStart.hashCode() + hashCode) * 31;
        hashCode = PetUtils.addListHash(posts, hashCode, 31);
        return revision.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "PsBleWelraLix(" + "fenceId=" + fenceId + ", safeStart=" + safeStart + ", posts=" + posts + ", revision=" + revision + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameter(parcel, "dest");
        // UUID and Date go through Java serialization, while the nested objects write their raw
        // fields directly rather than via writeParcelable.
        parcel.writeSerializable(fenceId);
        safeStart.writeToParcel(parcel, i);
        final Iterator iterator = ParcelWriter.writeAndIterate(posts, parcel);
        // Each post writes only its two doubles, so a reader must rebuild posts in the same order
        // and count.
        while (iterator.hasNext()) {
            ((Location2) iterator.next()).writeToParcel(parcel, i);
        }
        parcel.writeSerializable(revision);
    }

    /**
     * Android reads this static CREATOR field to rebuild Fence instances from a Parcel.
     */
    public static final Creator<Fence> CREATOR = new ParcelCreator(19);
}
