/*
 * Binder stub for the map-ready callback. Code 1 reads a binder, turns it into a MapDelegateProxy,
 * wraps that in a MapDelegate and passes it to the listener of the MapReadyCallbackStub subclass.
 * Any other code returns false before anything is read.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binderbase.RemoteStub;

import mapsinternal.ParcelUtils;

import maps.MapDelegate;
import maps.MapReadyCallbackStub;

public abstract class MapDelegateStub extends RemoteStub {
    public MapDelegateStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        MapDelegateProxy mapDelegateProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A binder living in this process may already expose a MapDelegateProxy, which is then
            // reused; otherwise a new proxy wraps the remote binder. A null binder leaves the
            // proxy null, and a MapDelegate is still built around it.
            if (queryLocalInterface instanceof MapDelegateProxy) {
                mapDelegateProxy = (MapDelegateProxy) queryLocalInterface;
            } else {
                mapDelegateProxy = new MapDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
            }
        }
        ParcelUtils.enforceNoDataAvail(parcel);
        MapDelegate mapDelegate = new MapDelegate(mapDelegateProxy);
        ((MapReadyCallbackStub) this).listener.onMapReady(mapDelegate);
        parcel2.writeNoException();
        return true;
    }
}
