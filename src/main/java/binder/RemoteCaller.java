package binder;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface of the map: requests are parcels that start with the
 * interface token and are sent under a transaction code.
 */
public interface RemoteCaller {
    Parcel newParcel();

    /** Sends the request and checks the reply for an exception. */
    void transact(Parcel request, int code) throws RemoteException;

    /** Sends the request and returns the reply, past its exception header, for the caller to read and recycle. */
    Parcel transactForResult(Parcel request, int code) throws RemoteException;
}
