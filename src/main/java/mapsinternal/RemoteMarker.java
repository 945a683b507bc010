package mapsinternal;

import android.os.IBinder;

import binderbase.RemoteProxy;

/**
 * Proxy of a marker on the map.
 */
public final class RemoteMarker extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public RemoteMarker(IBinder remote) {
        super(remote, DESCRIPTOR, 3);
    }
}
