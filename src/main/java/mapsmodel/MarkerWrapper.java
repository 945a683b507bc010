package mapsmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamicwrap.WrappedObject;
import mapsinternal.RemoteMarker;

/**
 * A marker handed to a map listener, reached through its delegate.
 */
public final class MarkerWrapper {
    /** Transaction that returns the marker's tag, as a wrapped object. */
    public static final int GET_TAG = 30;

    public final RemoteMarker delegate;

    public MarkerWrapper(RemoteMarker delegate) {
        this.delegate = delegate;
    }

    public Object getTag() {
        try {
            Parcel reply = delegate.transactForResult(delegate.newParcel(), GET_TAG);
            IBinder binder = reply.readStrongBinder();
            reply.recycle();
            return WrappedObject.unwrap(binder);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
