/*
 * Camera request to centre the map on a point at a caller-chosen zoom, optionally animated. All
 * three values take part in equality and hashing.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.impl.ToStringHelper;

public final class MapCenter implements CameraUpdate {
    public final boolean animateCamera;
    public final LatLng mapCenter;
    public final float mapZoom;

    public MapCenter(LatLng mapCenter, float mapZoom, boolean animateCamera) {
        // A null centre fails here, so hashCode can call mapCenter.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(mapCenter, "mapCenter");
        this.mapCenter = mapCenter;
        this.mapZoom = mapZoom;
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
        if (!(other instanceof MapCenter)) {
            return false;
        }
        MapCenter mapCenter = (MapCenter) other;
        if (!Intrinsics.areEqual(this.mapCenter, mapCenter.mapCenter)) {
            return false;
        }
        // With Float.compare, zoom 0.0f and -0.0f count as different while NaN equals NaN,
        // matching floatToIntBits in hashCode.
        if (Float.compare(this.mapZoom, mapCenter.mapZoom) != 0) {
            return false;
        }
        return this.animateCamera == mapCenter.animateCamera;
    }

    public int hashCode() {
        // Folds the centre, the zoom bits and the flag (1231 or 1237) with multiplier 31, in the
        // same order equals checks them.
        return (((this.mapCenter.hashCode() * 31) + Float.floatToIntBits(this.mapZoom)) * 31) + (this.animateCamera ? 1231 : 1237);
    }

    public String toString() {
        return ToStringHelper.appendBoolean(new StringBuilder("MapCenter(mapCenter=").append(this.mapCenter).append(", mapZoom=").append(this.mapZoom).append(", animateCamera="), this.animateCamera, ")");
    }
}
