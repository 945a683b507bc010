/*
 * Sends remove and move requests for one map marker over its delegate's binder, each as a fresh
 * request parcel with a transaction code. If the delegate is not a RemoteProxy, both calls return
 * without doing anything. A RemoteException reaches the caller as the unchecked
 * RuntimeRemoteException.
 */
package model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import binderbase.RemoteProxy;
import modelipc.MarkerDelegate;

/**
 * A marker on the map, reached through its delegate.
 */
public class Marker {
    /** Transaction that removes the marker from the map. */
    public static final int REMOVE = 1;

    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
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

    /** Transaction that moves the marker. */
    public static final int SET_POSITION = 3;

    public final void setPosition(com.google.android.gms.maps.model.LatLng position) {
        if (!(delegate instanceof RemoteProxy)) {
            return;
        }
        RemoteProxy proxy = (RemoteProxy) delegate;
        try {
            android.os.Parcel request = proxy.newParcel();
            // Writes a presence flag: 0 for a null position, or 1 followed by the LatLng.
            modelipc.ParcelHelper.writeParcelable(request, position);
            proxy.transact(request, SET_POSITION);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
