package mapsinternal;

import android.os.IBinder;

import binderbase.RemoteProxy;

/**
 * Proxy of the map's factory of marker icons.
 */
public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
