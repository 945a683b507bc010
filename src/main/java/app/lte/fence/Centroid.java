/*
 * Camera request that frames a set of map bounds, carrying the bounds and an animate flag and
 * comparing by both values.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.jvm.internal.Intrinsics;

public final class Centroid implements CameraUpdate {
    public final boolean animateCamera;
    public final LatLngBounds boundsToCenter;

    public Centroid(LatLngBounds boundsToCenter, boolean animateCamera) {
        this.boundsToCenter = boundsToCenter;
        this.animateCamera = animateCamera;
    }

    @Override // app.lte.fence.CameraUpdate
    public boolean shouldAnimateCamera() {
        return this.animateCamera;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Centroid)) {
            return false;
        }
        Centroid centroid = (Centroid) other;
        // Intrinsics.areEqual compares the bounds null-safely through equals, and only then is the
        // flag checked.
        if (!Intrinsics.areEqual(this.boundsToCenter, centroid.boundsToCenter)) {
            return false;
        }
        return this.animateCamera == centroid.animateCamera;
    }

    public int hashCode() {
        // Folds the bounds hash with multiplier 31 and adds the flag as Boolean hashes it, 1231
        // for true and 1237 for false.
        return (this.boundsToCenter.hashCode() * 31) + (this.animateCamera ? 1231 : 1237);
    }

    public String toString() {
        return "Centroid(boundsToCenter=" + this.boundsToCenter + ", animateCamera=" + this.animateCamera + ")";
    }
}
