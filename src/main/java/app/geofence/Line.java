/*
 * An immutable pair of double-precision Point2 values, compared and hashed by both points in
 * order. A line from A to B is not equal to one from B to A, and the two usually hash differently.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Line {

    @NonNull
    public final Point2 first;
    @NonNull
    public final Point2 second;

    public Line(@NonNull Point2 first, @NonNull Point2 second) {
        // The null-check messages name the parameters p1 and p2, matching the toString output
        // rather than the field names.
        Intrinsics.checkNotNullParameter(first, "p1");
        Intrinsics.checkNotNullParameter(second, "p2");
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Line)) {
            return false;
        }

        Line templateLine = (Line) other;
        if (!Intrinsics.areEqual(this.first, templateLine.first)) {
            return false;
        }
        return Intrinsics.areEqual(this.second, templateLine.second);
    }

    @Override
    public int hashCode() {
        int code = this.first.hashCode();
        // Uses the same 31-multiplier pattern as the other value types here, so equal lines give
        // equal hashes.
        code = 31 * code + this.second.hashCode();

        return code;
    }

    @NonNull
    public String toString() {
        Point2 p1 = this.first;
        Point2 p2 = this.second;

        return "Line(p1=" + p1 + ", p2=" + p2 + ")";
    }
}
