/*
 * Builds boundary coordinates from either a Google Maps LatLng or a response wrapper.
 */
package net.rensatix.platform.data.models.common.boundary;

import com.google.android.gms.maps.model.LatLng;

public final class PsBoundaryCoordinateKt {

    public static final PsBoundaryCoordinate toBoundaryCoordinate(final LatLng latLng) {
        // A LatLng carries no altitude, so the third argument is null.
        return new PsBoundaryCoordinate(latLng.latitude, latLng.longitude, null);
    }

    public static final PsBoundaryCoordinate toBoundaryCoordinate(final PsBoundaryCoordinateResponse response) {
        // Reads all three values from the wrapped coordinate, so altitude is kept.
        return new PsBoundaryCoordinate(response.getData().getLat(), response.getData().getLng(), response.getData().getAlt());
    }
}
