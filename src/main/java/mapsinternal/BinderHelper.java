package mapsinternal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a marker binder read from a parcel into its proxy, reusing an in-process one.
 */
public final class BinderHelper {
    private BinderHelper() {
    }

    public static RemoteMarker asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(RemoteMarker.DESCRIPTOR);
        return local instanceof RemoteMarker ? (RemoteMarker) local : new RemoteMarker(binder);
    }
}
