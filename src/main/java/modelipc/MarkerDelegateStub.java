/*
 * Resolves a marker binder to a MarkerDelegate. Null stays null, a same-process delegate found
 * under DESCRIPTOR is reused, and any other binder gets a new proxy.
 */
package modelipc;

import android.os.IBinder;
import android.os.IInterface;

import binderbase.RemoteProxy;

/**
 * Turns a marker binder into its delegate, reusing an in-process one.
 */
public final class MarkerDelegateStub extends RemoteProxy implements MarkerDelegate {
    /**
     * Same string as RemoteMarker.DESCRIPTOR, so both wrappers address one binder interface.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateStub(IBinder remote) {
        super(remote, DESCRIPTOR, 3);
    }

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new MarkerDelegateStub(binder);
    }
}
