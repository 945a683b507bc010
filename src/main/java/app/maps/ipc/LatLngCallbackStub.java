/*
 * Binder stub for map clicks: code 1 unparcels a LatLng through its CREATOR and runs the
 * trailing-data check. It then hands the point to the listener of the MapClickListenerStub
 * subclass and writes an empty success reply; other codes return false without reading.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import com.google.android.gms.maps.model.LatLng;

import mapsinternal.ParcelUtils;

import maps.MapClickListenerStub;

public abstract class LatLngCallbackStub extends RemoteStub {
    public LatLngCallbackStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            LatLng latLng = (LatLng) ParcelUtils.readParcelable(parcel, LatLng.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            ((MapClickListenerStub) this).listener.onMapClick(latLng);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
