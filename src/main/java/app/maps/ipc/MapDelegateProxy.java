/*
 * Client-side proxy for the map-delegate binder, built by MapDelegateStub when no local interface
 * matches.
 */
package app.maps.ipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

public final class MapDelegateProxy extends RemoteProxy {
    public MapDelegateProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
