/*
 * Camera request to centre the map on a given point, with zoom always fixed at 0.0f. In practice,
 * equality and hashing therefore vary only with the centre and the animate flag.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.impl.ToStringHelper;

public final class DefaultCenter implements CameraUpdate {
    public final boolean animateCamera;
    public final LatLng mapCenter;
    public final float mapZoom;

    public DefaultCenter(LatLng mapCenter, boolean animateCamera) {
        // Rejects a null centre up front, which lets hashCode call mapCenter.hashCode() without a
        // null guard.
        Intrinsics.checkNotNullParameter(mapCenter, "mapCenter");
        this.mapCenter = mapCenter;
        // Zoom is not a constructor argument, so every instance gets 0.0f. MapCenter, by contrast,
        // takes its zoom from the caller.
        this.mapZoom = 0.0f;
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
        if (!(other instanceof DefaultCenter)) {
            return false;
        }
        DefaultCenter defaultCenter = (DefaultCenter) other;
        if (!Intrinsics.areEqual(this.mapCenter, defaultCenter.mapCenter)) {
            return false;
        }
        // Still compared, so a DefaultCenter stays consistent with hashCode, which also includes
        // the zoom bits.
        if (Float.compare(this.mapZoom, defaultCenter.mapZoom) != 0) {
            return false;
        }
        return this.animateCamera == defaultCenter.animateCamera;
    }

    public int hashCode() {
        return (((this.mapCenter.hashCode() * 31) + Float.floatToIntBits(this.mapZoom)) * 31) + (this.animateCamera ? 1231 : 1237);
    }

    public String toString() {
        return ToStringHelper.appendBoolean(new StringBuilder("DefaultCenter(mapCenter=").append(this.mapCenter).append(", mapZoom=").append(this.mapZoom).append(", animateCamera="), this.animateCamera, ")");
    }
}
