package mapsmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamicwrap.WrappedObject;
import mapsinternal.RemoteMarker;

/**
 * A marker handed to a map listener, reached through its delegate.
 */
public final class MarkerWrapper {
    /** Transaction that returns the marker's tag, as a wrapped object. */
    public static final int GET_TAG = 30;
    /** Transaction that returns the marker's position, as a LatLng parcelable. */
    public static final int GET_POSITION = 4;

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

    public LatLng getPosition() {
        try {
            Parcel reply = delegate.transactForResult(delegate.newParcel(), GET_POSITION);
            LatLng position = reply.readInt() != 0 ? LatLng.CREATOR.createFromParcel(reply) : null;
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
