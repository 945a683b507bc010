/*
 * Client-side proxy for the map-fragment delegate returned by
 * MapFactoryProxy.newMapFragmentDelegate.
 */
package app.maps.ipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

public final class MapFragmentProxy extends RemoteProxy {
    public MapFragmentProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
