/*
 * Binder stub for camera-move-started events: code 1 reads one int reason and runs the
 * trailing-data check on the request. It then passes the reason to the listener of the
 * CameraMoveStartedListenerStub subclass and writes an empty success reply; other codes return
 * false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import mapsinternal.ParcelUtils;

import maps.CameraMoveStartedListenerStub;

public abstract class IntActionStub extends RemoteStub {
    public IntActionStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            int reason = parcel.readInt();
            ParcelUtils.enforceNoDataAvail(parcel);
            ((CameraMoveStartedListenerStub) this).listener.onCameraMoveStarted(reason);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
