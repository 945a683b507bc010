/*
 * Parcelable warning that carries its fence lines: severity WARNING, message hint_corridor,
 * dismissable and typeId 5. The list also becomes FenceError.affectedLines. Equality and hash use
 * only fenceLines. Each FenceLine is written with its own writeToParcel, and FenceShapeCreator
 * case 1 reads the object back.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.geofence.FenceLine;
import app.parcel.ParcelWriter;
import app.util3.CodeHelpers;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Corridor extends FenceError {

    /**
     * Shape type 1 makes createFromParcel read an int count, then that many FenceLine items, and
     * build a Corridor from them.
     */
    public static final Parcelable.Creator<Corridor> CREATOR = new FenceShapeCreator(1);
    public final List fenceLines;

    public Corridor(List fenceLines) {
        super(MessageSeverity.WARNING, R.string.hint_corridor, true, fenceLines, 5);
        Intrinsics.checkNotNullParameter(fenceLines, "fenceLines");
        this.fenceLines = fenceLines;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Corridor)) {
            return false;
        }
        Corridor otherNo = (Corridor) obj;
        return Intrinsics.areEqual(this.fenceLines, otherNo.fenceLines) ? true : false;
    }

    public int hashCode() {
        return this.fenceLines.hashCode();
    }

    public String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("Corridor(fenceLines="), this.fenceLines, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The layout written here has to match what FenceShapeCreator case 1 reads: a count first,
        // then the items in list order.
        Iterator iterator = ParcelWriter.beginWrite(this.fenceLines, parcel);

        while (iterator.hasNext()) {
            FenceLine fenceLine = (FenceLine) iterator.next();
            fenceLine.writeToParcel(parcel, i);
        }
    }
}
