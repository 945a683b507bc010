package ui;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.ipc.CameraProxy;

/**
 * The map's gesture and control settings, reached through its settings delegate. [kind] names the
 * caller.
 */
public final class UiSettings {
    /** Transaction that turns every map gesture on or off. */
    public static final int SET_ALL_GESTURES_ENABLED = 8;

    public final int kind;
    public final CameraProxy delegate;

    public UiSettings(int kind, CameraProxy delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        try {
            Parcel request = delegate.newParcel();
            request.writeInt(enabled ? 1 : 0);
            delegate.transact(request, SET_ALL_GESTURES_ENABLED);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
