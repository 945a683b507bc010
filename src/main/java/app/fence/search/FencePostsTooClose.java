/*
 * Parcelable error that lists the affected fence lines: severity ERROR, message
 * hint_fence_posts_too_close, dismissable and typeId 3. The list doubles as affectedLines.
 * Equality and hash rely only on fenceLines. toString uses the label FencePostsAreTooClose.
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

public final class FencePostsTooClose extends FenceError {

    /**
     * Shape type 3 makes createFromParcel read a count and that many FenceLine entries, then build
     * a FencePostsTooClose.
     */
    public static final Parcelable.Creator<FencePostsTooClose> CREATOR = new FenceShapeCreator(3);
    public final List fenceLines;

    public FencePostsTooClose(List fenceLines) {
        super(MessageSeverity.ERROR, R.string.hint_fence_posts_too_close, true, fenceLines, 3);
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
        if (!(obj instanceof FencePostsTooClose)) {
            return false;
        }
        FencePostsTooClose otherNo = (FencePostsTooClose) obj;
        return Intrinsics.areEqual(this.fenceLines, otherNo.fenceLines) ? true : false;
    }

    public int hashCode() {
        return this.fenceLines.hashCode();
    }

    public String toString() {
        return CodeHelpers.appendListAndToString(new StringBuilder("FencePostsAreTooClose(fenceLines="), this.fenceLines, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Keep this layout in step with FenceShapeCreator case 3, which reads a count before the
        // lines.
        Iterator iterator = ParcelWriter.beginWrite(this.fenceLines, parcel);

        while (iterator.hasNext()) {
            FenceLine fenceLine = (FenceLine) iterator.next();
            fenceLine.writeToParcel(parcel, i);
        }
    }
}
