/*
 * Fence status for a hub with no assigned id, holding an optional map location. Equality compares
 * the locations and the hash is the location's hash or 0, so two statuses without a location are
 * equal.
 */
package app.fence;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class HubIdUnassigned implements FenceStatus {
    public final LatLng location;

    public HubIdUnassigned(LatLng latLng) {
        this.location = latLng;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubIdUnassigned)) {
            return false;
        }
        return Intrinsics.areEqual(this.location, ((HubIdUnassigned) other).location);
    }

    @Override
    public final int hashCode() {
        LatLng latLng = this.location;
        return latLng == null ? 0 : latLng.hashCode();
    }

    @Override
    public final String toString() {
        return "HubIdUnassigned(location=" + this.location + ')';
    }
}
