package projection;

import android.graphics.Point;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.ipc.CallbackProxy;
import com.google.android.gms.maps.model.LatLng;
import modelipc.ParcelHelper;

/**
 * Converts between screen points and map positions through the map's projection delegate.
 * [kind] names the caller.
 */
public final class Projection {
    /** Transaction that turns a screen point into a map position. */
    public static final int FROM_SCREEN_LOCATION = 1;

    public final int kind;
    public final CallbackProxy delegate;

    public Projection(int kind, CallbackProxy delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public final LatLng fromScreenLocation(Point point) {
        try {
            Parcel request = delegate.newParcel();
            request.writeInt(point.x);
            request.writeInt(point.y);
            Parcel reply = delegate.transactForResult(request, FROM_SCREEN_LOCATION);
            LatLng position = (LatLng) ParcelHelper.readParcelable(reply, LatLng.CREATOR);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
