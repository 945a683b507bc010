/*
 * Binder stub for map-loaded events: code 1 calls onMapLoaded on the listener of the
 * MapLoadedCallbackStub subclass and writes an empty success reply; other codes return false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import maps.MapLoadedCallbackStub;

public abstract class ViewRefreshStub extends RemoteStub {
    public ViewRefreshStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ((MapLoadedCallbackStub) this).listener.onMapLoaded();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
