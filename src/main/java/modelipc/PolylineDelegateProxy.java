package modelipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

/**
 * Proxy of a polyline drawn on the map.
 */
public final class PolylineDelegateProxy extends RemoteProxy implements PolylineDelegate {
    public PolylineDelegateProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
