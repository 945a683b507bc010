/*
 * Binder stub for CancelableCallbackStub. Codes 1 and 2 only dereference the callback field, so a
 * null callback throws, and otherwise write an empty success reply; other codes return false.
 */
package app.maps.ipc;

import android.os.Parcel;

import binderbase.RemoteStub;

import maps.CancelableCallbackStub;

public abstract class StatusStub extends RemoteStub {
    public StatusStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i == 2) {
                ((CancelableCallbackStub) this).callback.getClass();
            } else {
                return false;
            }
        } else {
            ((CancelableCallbackStub) this).callback.getClass();
        }
        parcel2.writeNoException();
        return true;
    }
}
