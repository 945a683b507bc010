/*
 * A MapViewState carrying a map center, a marker list and a zoom level, all set once at
 * construction; markers is kept by reference.
 */
package app.provisioning;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class MapState extends MapViewState {
    public final LatLng center;
    public final List markers;
    public final float zoom;

    public MapState(LatLng position, List markers, float zoom) {
        this.center = position;
        this.markers = markers;
        this.zoom = zoom;
    }
}
