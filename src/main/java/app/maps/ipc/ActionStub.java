/*
 * Binder stub that answers transaction code 1 by calling onCameraMove on the listener of the
 * CameraMoveListenerStub subclass, then writes an empty success reply; any other code returns
 * false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import maps.CameraMoveListenerStub;

public abstract class ActionStub extends RemoteStub {
    public ActionStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ((CameraMoveListenerStub) this).listener.onCameraMove();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
