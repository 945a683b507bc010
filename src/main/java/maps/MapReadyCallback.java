/*
 * Single callback that receives a MapDelegate; getMapAsync sends it wrapped in a
 * MapReadyCallbackStub.
 */
package maps;

public interface MapReadyCallback {
    void onMapReady(MapDelegate mapDelegate);
}
