/*
 * Value holder that implements IconHolder and wraps one LatLngBounds. Two instances are equal and
 * hash alike exactly when their bounds are equal. toString labels it CenterTo.
 */
package app.fence.search;

import com.google.android.gms.maps.model.LatLngBounds;
import kotlin.jvm.internal.Intrinsics;

public final class CenterToBounds implements IconHolder {
    public final LatLngBounds bounds;

    public CenterToBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CenterToBounds)) {
            return false;
        }
        CenterToBounds otherNo = (CenterToBounds) obj;
        return Intrinsics.areEqual(this.bounds, otherNo.bounds) ? true : false;
    }

    public int hashCode() {
        // Needs bounds to be non-null, because the constructor does not check it.
        return this.bounds.hashCode();
    }

    public String toString() {
        return "CenterTo(latLngBoundsFence=" + this.bounds + ")";
    }
}
