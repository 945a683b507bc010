/*
 * Client-side proxy to the maps factory service. Each method sends a request through
 * RemoteProxy.transactAndRead with a fixed code and reads back one binder, which it turns into a
 * typed handle: code 2 gives a map-fragment delegate, 4 the camera-update factory and 5 the
 * bitmap-descriptor factory. Each reply parcel is recycled once its binder has been read, and a
 * null binder yields a null result.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binderbase.RemoteProxy;

import dynamicwrap.WrappedObject;

import mapsinternal.BitmapDescriptorFactoryDelegate;
import mapsinternal.BitmapDescriptorFactoryProxy;
import mapsinternal.ClientVersion;
import mapsinternal.ParcelUtils;

public final class MapFactoryProxy extends RemoteProxy {
    public MapFactoryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Sends a request with no payload under code 4. If the returned binder's local interface is
     * already a CameraUpdateFactoryProxy it is reused; otherwise a new proxy is wrapped around the
     * binder.
     */
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        Parcel parcelAndRead = transactAndRead(obtainRequest(), 4);
        IBinder strongBinder = parcelAndRead.readStrongBinder();
        CameraUpdateFactoryProxy cameraUpdateFactory = null;
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            cameraUpdateFactory = iInterfaceQueryLocalInterface instanceof CameraUpdateFactoryProxy ? (CameraUpdateFactoryProxy) iInterfaceQueryLocalInterface : new CameraUpdateFactoryProxy(strongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
        }
        // The binder must be taken out before recycling; the returned proxy keeps the binder, not
        // the parcel.
        parcelAndRead.recycle();
        return cameraUpdateFactory;
    }

    /**
     * Writes wrapper as the only payload after the request header, then sends code 2. The reply
     * binder becomes a MapFragmentProxy by the same reuse-or-wrap rule.
     */
    public final MapFragmentProxy newMapFragmentDelegate(WrappedObject wrapper) throws RemoteException {
        Parcel parcelObtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(parcelObtainRequest, wrapper);
        Parcel parcelAndRead = transactAndRead(parcelObtainRequest, 2);
        IBinder strongBinder = parcelAndRead.readStrongBinder();
        MapFragmentProxy mapFragmentDelegate = null;
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            mapFragmentDelegate = iInterfaceQueryLocalInterface instanceof MapFragmentProxy ? (MapFragmentProxy) iInterfaceQueryLocalInterface : new MapFragmentProxy(strongBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 3);
        }
        parcelAndRead.recycle();
        return mapFragmentDelegate;
    }

    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        Parcel parcelAndRead = transactAndRead(obtainRequest(), 5);
        IBinder strongBinder = parcelAndRead.readStrongBinder();
        int i = ClientVersion.version;
        BitmapDescriptorFactoryDelegate bitmapDescriptorFactoryDelegate = null;
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // The local-interface test here is against the BitmapDescriptorFactoryDelegate type,
            // while a new BitmapDescriptorFactoryProxy is the fallback. A local delegate of any
            // implementing class is therefore returned as is.
            bitmapDescriptorFactoryDelegate = iInterfaceQueryLocalInterface instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate) iInterfaceQueryLocalInterface : new BitmapDescriptorFactoryProxy(strongBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
        }
        parcelAndRead.recycle();
        return bitmapDescriptorFactoryDelegate;
    }
}
