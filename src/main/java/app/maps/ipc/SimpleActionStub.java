/*
 * Binder stub for camera-idle events: code 1 calls onCameraIdle on the listener of the
 * CameraIdleListenerStub subclass and writes an empty success reply; other codes return false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import maps.CameraIdleListenerStub;

public abstract class SimpleActionStub extends RemoteStub {
    public SimpleActionStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ((CameraIdleListenerStub) this).listener.onCameraIdle();
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
