/*
 * Wraps a PsLteCollar with an optional distance and an optional last-seen hash as a Parcelable
 * ThingItem whose itemId is the collar's thing name. copy and copy$default build a new item that
 * keeps the collar and takes each optional value either from the old item or from the arguments,
 * chosen by mask bits. equals, hashCode and toString cover those three fields but not itemId, and
 * writeToParcel flattens them in a fixed order.
 */
package app.lte.fence;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import parcel.ParcelWriter;

public final class CollarItem extends ThingItem {
    public final PsLteCollar collar;
    public final Double distanceAway;
    public final Integer lastSeenHashCode;

    /**
     * Built as ButtonDialog(0), while NewPetItem uses 1 and CollarUpdatingItem uses 2.
     */
    public static final Parcelable.Creator<app.lte.fence.CollarItem> CREATOR = new ButtonDialog(0);

    public CollarItem(PsLteCollar psLteCollar, Double distanceAway, Integer lastSeenHashCode) {
        // getThingName is called before any field is set, so a null collar fails here with
        // NullPointerException.
        super(psLteCollar.getThingName());
        this.collar = psLteCollar;
        this.distanceAway = distanceAway;
        this.lastSeenHashCode = lastSeenHashCode;
    }

    // A set bit in mask keeps the item's own value instead of the given argument.
    public static app.lte.fence.CollarItem copy$default(app.lte.fence.CollarItem item, Double newDistanceAway, Integer newLastSeenHashCode, int mask) {
        PsLteCollar collar = item.collar;
        // Bit 1 is never tested because the collar is always kept. For example, mask 4 with 12.5
        // and null keeps the same collar and the item's own lastSeenHashCode, and sets
        // distanceAway to 12.5.
        Double distanceAway = ((mask & 2) != 0) ? item.distanceAway : newDistanceAway;
        Integer lastSeenHashCode = ((mask & 4) != 0) ? item.lastSeenHashCode : newLastSeenHashCode;
        Intrinsics.checkNotNullParameter(collar, "collar");
        return new app.lte.fence.CollarItem(collar, distanceAway, lastSeenHashCode);
    }

    /** The same copy under the name PsLteHomeViewModel calls (distance update keeps the collar and, with mask 5, the last-seen hash). */
    public static app.lte.fence.CollarItem copy(app.lte.fence.CollarItem item, Double newDistanceAway, Integer newLastSeenHashCode, int mask) {
        return copy$default(item, newDistanceAway, newLastSeenHashCode, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.lte.fence.CollarItem)) {
            return false;
        }
        app.lte.fence.CollarItem other = (app.lte.fence.CollarItem) obj;
        if (!Intrinsics.areEqual(this.collar, other.collar) || !Intrinsics.areEqual((Object) this.distanceAway, (Object) other.distanceAway) || !Intrinsics.areEqual(this.lastSeenHashCode, other.lastSeenHashCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int collarHash = this.collar.hashCode();
        int lastSeenHash = 0;
        int result = collarHash * 31;
        // A null distance or a null hash adds 0. A collar hash of 1 with both null gives (31 + 0)
        // * 31 + 0 = 961.
        int distanceHash = this.distanceAway == null ? 0 : this.distanceAway.hashCode();
        if (this.lastSeenHashCode != null) {
            lastSeenHash = this.lastSeenHashCode.hashCode();
        }
        return ((result + distanceHash) * 31) + lastSeenHash;
    }

    @Override
    public final String toString() {
        return "Collar(collar=" + this.collar + ", distanceAway=" + this.distanceAway + ", lastSeenHashCode=" + this.lastSeenHashCode + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The collar is written first, then one presence flag for each optional value, and a
        // reader must consume them in this same order. A null value writes only 0. A distance
        // writes 1 and then the double, and a hash goes to ParcelWriter.writeFlagAndValue with
        // flag 1.
        this.collar.writeToParcel(parcel, flags);
        if (this.distanceAway == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            double distance = this.distanceAway;
            parcel.writeDouble(distance);
        }
        if (this.lastSeenHashCode == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(parcel, 1, this.lastSeenHashCode);
        }
    }
}
