/*
 * Carries a list of fence lines as the fence result of its type. Equality, hash and string form
 * all come from the stored list, which is kept by reference.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.List;

public final class SharpCorners implements FenceResult {

    public final List fenceLines;

    public SharpCorners(@NonNull List list) {
        super();
        this.fenceLines = list;
    }

    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a SharpCorners with an
        // equal list.
        if (this != obj) {
            if (!(obj instanceof SharpCorners)) {
                return false;
            }

            SharpCorners other = (SharpCorners) obj;
            if (!Intrinsics.areEqual(this.fenceLines, other.fenceLines)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        return this.fenceLines.hashCode();
    }

    public final String toString() {
        return "SharpCorners(" + "fenceLines=" + this.fenceLines + ")";
    }
}
