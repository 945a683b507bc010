package model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import binderbase.RemoteProxy;
import modelipc.PolylineDelegate;

/**
 * A polyline on the map, reached through its delegate.
 */
public final class Polyline {
    /** Transaction that removes the polyline from the map. */
    public static final int REMOVE = 1;

    public final PolylineDelegate delegate;

    public Polyline(PolylineDelegate delegate) {
        this.delegate = delegate;
    }

    public final void remove() {
        if (!(delegate instanceof RemoteProxy)) {
            return;
        }
        RemoteProxy proxy = (RemoteProxy) delegate;
        try {
            proxy.transact(proxy.newParcel(), REMOVE);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
