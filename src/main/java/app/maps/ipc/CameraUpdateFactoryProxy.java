/*
 * Client-side handle for the camera-update factory binder, built by
 * MapFactoryProxy.getCameraUpdateFactory when no local interface matches.
 */
package app.maps.ipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy {
    public CameraUpdateFactoryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
