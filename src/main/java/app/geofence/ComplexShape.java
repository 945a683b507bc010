/*
 * Wraps a list of fence lines as one kind of fence result, and compares and hashes it by that
 * list. The list passed in is stored as given, so later changes made through the caller's
 * reference show up in this object's equality and hash.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ComplexShape implements FenceResult {

    @NonNull
    public final List fenceLines;

    public ComplexShape(@NonNull ArrayList lines) {
        super();
        this.fenceLines = lines;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ComplexShape)) {
                return false;
            }

            ComplexShape other = (ComplexShape) obj;
            // Two shapes are equal when their lists hold equal elements in the same order.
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
        return "ComplexShape(fenceLines=" + this.fenceLines + ")";
    }
}
