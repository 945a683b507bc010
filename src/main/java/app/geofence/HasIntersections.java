/*
 * Holds a list of fence lines as the fence result of its type, with equality, hash and text all
 * taken from that list. It accepts any List, not only an ArrayList as ComplexShape and Corridor
 * require, and keeps the reference it receives.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class HasIntersections implements FenceResult {

    @NonNull
    public final List fenceLines;

    public HasIntersections(@NonNull List lines) {
        super();
        this.fenceLines = lines;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof HasIntersections)) {
                return false;
            }

            HasIntersections other = (HasIntersections) obj;
            // Equal only to another HasIntersections whose list holds equal elements in the same
            // order.
            if (!Intrinsics.areEqual(this.fenceLines, other.fenceLines)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        return this.fenceLines.hashCode();
    }

    @NonNull
    public final String toString() {
        return "HasIntersections(fenceLines=" + this.fenceLines + ")";
    }
}
