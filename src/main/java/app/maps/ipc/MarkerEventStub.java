/*
 * Binder stub for marker drag events: codes 1, 2 and 3 call onMarkerDragStart, onMarkerDrag and
 * onMarkerDragEnd on the listener of the MarkerDragListenerStub subclass. Each branch reads the
 * same payload, a marker binder wrapped as a MarkerWrapper, after a trailing-data check. All three
 * then share one reply at the end.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import mapsinternal.BinderHelper;
import mapsinternal.ParcelUtils;
import mapsinternal.RemoteMarker;

import maps.MarkerDragListenerStub;

import mapsmodel.MarkerWrapper;

public abstract class MarkerEventStub extends RemoteStub {
    public MarkerEventStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // The nested tests run from code 1 outward. Code 1 takes the bottom else branch, code 2
        // the inner else and code 3 the innermost body. Any other code returns false before the
        // parcel is read.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                MarkerDragListenerStub markerDragListenerStub = (MarkerDragListenerStub) this;
                MarkerWrapper marker = new MarkerWrapper(asInterface);
                markerDragListenerStub.listener.onMarkerDragEnd(marker);
            } else {
                RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                MarkerDragListenerStub markerDragListenerStub = (MarkerDragListenerStub) this;
                MarkerWrapper marker = new MarkerWrapper(asInterface);
                markerDragListenerStub.listener.onMarkerDrag(marker);
            }
        } else {
            RemoteMarker asInterface = BinderHelper.asInterface(parcel.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(parcel);
            MarkerDragListenerStub markerDragListenerStub = (MarkerDragListenerStub) this;
            MarkerWrapper marker = new MarkerWrapper(asInterface);
            markerDragListenerStub.listener.onMarkerDragStart(marker);
        }
        // Reached by all three codes; the reply carries only the no-exception header.
        parcel2.writeNoException();
        return true;
    }
}
