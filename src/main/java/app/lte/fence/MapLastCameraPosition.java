/*
 * Snapshot of the map camera's last centre, zoom and bearing. It equals another only when all
 * three match exactly.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class MapLastCameraPosition {
    public final LatLng mapCenter;
    public final float mapBearing;
    public final float mapZoom;

    /**
     * Argument order is zoom, bearing, centre, which differs from the field order. Swapping the
     * two float arguments compiles without error.
     */
    public MapLastCameraPosition(float mapZoom, float mapBearing, LatLng mapCenter) {
        this.mapCenter = mapCenter;
        this.mapZoom = mapZoom;
        this.mapBearing = mapBearing;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapLastCameraPosition)) {
            return false;
        }
        MapLastCameraPosition mapLastCameraPosition = (MapLastCameraPosition) other;
        if (!Intrinsics.areEqual(this.mapCenter, mapLastCameraPosition.mapCenter)) {
            return false;
        }
        if (Float.compare(this.mapZoom, mapLastCameraPosition.mapZoom) != 0) {
            return false;
        }
        // Exact float comparison, so a bearing of 90.0f and one of 90.5f are unequal even though
        // they are close.
        return Float.compare(this.mapBearing, mapLastCameraPosition.mapBearing) == 0;
    }

    public int hashCode() {
        return (((Float.floatToIntBits(this.mapZoom) + (this.mapCenter.hashCode() * 31)) * 31) + Float.floatToIntBits(this.mapBearing));
    }

    public String toString() {
        return "PsMapLastCameraPositionViewData(mapCenter=" + this.mapCenter + ", mapZoom=" + this.mapZoom + ", mapBearing=" + this.mapBearing + ")";
    }
}
