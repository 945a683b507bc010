/*
 * Client-side binder proxy whose constructor hands binder, descriptor and integer to RemoteProxy.
 */
package app.maps.ipc;

import android.os.IBinder;

import binderbase.RemoteProxy;

public final class CallbackProxy extends RemoteProxy {
    public CallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
