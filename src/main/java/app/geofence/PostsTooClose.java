/*
 * Wraps a list of fence lines as the fence result of its type, with equality, hash and text taken
 * from that list. It accepts any List and stores it by reference.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.List;

public final class PostsTooClose implements FenceResult {

    @NonNull
    public final List fenceLines;

    public PostsTooClose(@NonNull List lines) {
        super();
        this.fenceLines = lines;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PostsTooClose)) {
            return false;
        }

        PostsTooClose other = (PostsTooClose) obj;
        // Equal only to another PostsTooClose whose list holds equal elements in the same order.
        return Intrinsics.areEqual(this.fenceLines, other.fenceLines);
    }

    public final int hashCode() {
        return this.fenceLines.hashCode();
    }

    public final String toString() {
        return "PostsTooClose(" + "fenceLines=" + this.fenceLines + ")";
    }
}
