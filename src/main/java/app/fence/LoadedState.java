/*
 * Fence state for a loaded boundary, holding its map points and map type number. The constructor
 * rejects a null map center but stores only the points and the map type.
 */
package app.fence;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedState extends FenceState {
    public final int mapType;
    public final List<LatLng> coordinates;

    public LoadedState(ArrayList<LatLng> coordinates, int mapType, LatLng mapCenter) {
        super();
        Intrinsics.checkNotNullParameter(mapCenter, "mapCenter");
        this.coordinates = coordinates;
        this.mapType = mapType;
    }
}
