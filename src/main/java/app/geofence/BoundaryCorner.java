/*
 * Holds three map coordinates, left, middle and right, as an immutable value whose equality, hash
 * and text are built from all three. The constructor rejects null for each point, so hashCode and
 * toString can read the fields directly. A shared companion instance is exposed through a static
 * field.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class BoundaryCorner {

    @NonNull
    public static final BoundaryCornerCompanion Companion = new BoundaryCornerCompanion();

    @NonNull
    public final LatLng left;
    @NonNull
    public final LatLng middle;
    @NonNull
    public final LatLng right;

    /**
     * Each null check throws before any field is assigned, so a partly built corner is never
     * created.
     */
    public BoundaryCorner(@NonNull LatLng left, @NonNull LatLng middle, @NonNull LatLng right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(middle, "middle");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity returns true at once. Otherwise every point must match, checked in the order
        // left, middle, right, and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof BoundaryCorner)) {
                return false;
            }

            BoundaryCorner corner = (BoundaryCorner) obj;
            if (!Intrinsics.areEqual(this.left, corner.left)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.middle, corner.middle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.right, corner.right)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three point hashes with the multiplier 31, so equal corners hash alike.
        // Swapping left and right usually changes the hash, because order matters.
        int result = this.left.hashCode();
        result = result * 31 + this.middle.hashCode();
        result = result * 31 + this.right.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        LatLng leftPoint = this.left;
        LatLng middlePoint = this.middle;
        LatLng rightPoint = this.right;

        return "BoundaryCorner(left=" + leftPoint + ", middle=" + middlePoint + ", right=" + rightPoint + ")";
    }
}
