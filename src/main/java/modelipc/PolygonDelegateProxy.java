package modelipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

/**
 * Proxy of a polygon drawn on the map.
 */
public final class PolygonDelegateProxy extends RemoteProxy implements PolygonDelegate {
    public PolygonDelegateProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor, unused);
    }
}
