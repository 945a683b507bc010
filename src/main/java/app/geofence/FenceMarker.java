/*
 * Pairs a map coordinate with a drawable resource id as a value type whose equality, hash and text
 * cover both fields. Only the coordinate is null-checked. The id is stored unchecked, so zero or
 * any other int is accepted.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class FenceMarker {

    @NonNull
    public final LatLng latLng;
    public final int drawableId;

    public FenceMarker(@NonNull LatLng latLng, int drawableId) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.latLng = latLng;
        this.drawableId = drawableId;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof FenceMarker)) {
                return false;
            }

            FenceMarker other = (FenceMarker) obj;
            if (!Intrinsics.areEqual(this.latLng, other.latLng)) {
                return false;
            }
            if (this.drawableId != other.drawableId) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int result = this.latLng.hashCode();

        // For a coordinate hashing to h and an id d, the result is h*31 + d, and int overflow
        // wraps silently.
        return result * 31 + this.drawableId;
    }

    @NonNull
    public String toString() {
        LatLng latLong = this.latLng;
        int drawable = this.drawableId;

        return "FenceMarker(latLng=" + latLong + ", drawableId=" + drawable + ")";
    }
}
