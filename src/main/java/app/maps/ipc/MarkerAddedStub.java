/*
 * Binder stub for the listener of MarkerClickListenerStub. Code 1 converts the incoming binder to
 * a RemoteMarker, wraps it in a MarkerWrapper and calls onMarkerAdded; other codes return false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import mapsinternal.BinderHelper;
import mapsinternal.ParcelUtils;
import mapsinternal.RemoteMarker;

import maps.MarkerClickListenerStub;

import mapsmodel.MarkerWrapper;

public abstract class MarkerAddedStub extends RemoteStub {
    public MarkerAddedStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(parcel);
            MarkerClickListenerStub markerClickListenerStub = (MarkerClickListenerStub) this;
            MarkerWrapper marker = new MarkerWrapper(asInterface);
            markerClickListenerStub.listener.onMarkerAdded(marker);
            parcel2.writeNoException();
            // Unlike the other callbacks here, the reply carries an int 1 after the no-exception
            // header, so the caller gets the same result value on every successful call.
            parcel2.writeInt(1);
            return true;
        }
        return false;
    }
}
