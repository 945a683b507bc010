/*
 * Map-ready callback stub on MapDelegateStub; MapFragmentDelegate.getMapAsync builds one per call
 * around the given callback.
 */
package maps;

import app.maps.ipc.MapDelegateStub;

public final class MapReadyCallbackStub extends MapDelegateStub {
    public final MapReadyCallback listener;

    public MapReadyCallbackStub(MapReadyCallback mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.listener = mapReadyCallback;
    }
}
