package model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import binderbase.RemoteProxy;
import modelipc.PolygonDelegate;

/**
 * A polygon on the map, reached through its delegate.
 */
public final class Polygon {
    /** Transaction that removes the polygon from the map. */
    public static final int REMOVE = 1;

    public final PolygonDelegate delegate;

    public Polygon(PolygonDelegate delegate) {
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
