/*
 * Client-side binder proxy whose constructor hands binder, descriptor and integer to RemoteProxy.
 */
package app.maps.ipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

public final class CameraProxy extends RemoteProxy {
    public CameraProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
