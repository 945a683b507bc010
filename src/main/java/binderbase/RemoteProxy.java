/*
 * Wraps a remote IBinder so callers can build request parcels headed by the descriptor's interface
 * token and send them under a transaction code. transact and transactAndRead both go through
 * transactForResult. newParcel and obtainRequest build the requests. Each send recycles the
 * request parcel, so a request serves one call only.
 */
package binderbase;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteCaller;

/**
 * Client-side proxy of a remote binder interface named by its descriptor.
 */
public class RemoteProxy implements IInterface, RemoteCaller {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final Parcel newParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel obtainRequest() {
        return newParcel();
    }

    @Override
    public final Parcel transactForResult(Parcel request, int code) throws RemoteException {
        // The reply goes back to the caller on success, and is recycled here if the call or
        // readException throws a runtime or remote exception.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads a result.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public final Parcel transactAndRead(Parcel request, int code) throws RemoteException {
        return transactForResult(request, code);
    }

    @Override
    public final void transact(Parcel request, int code) throws RemoteException {
        transactForResult(request, code).recycle();
    }
}
