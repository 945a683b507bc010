/*
 * Pairs a fragment with the remote map-fragment proxy and forwards map requests to that proxy;
 * MapFragmentHelper creates it once the factory returns a proxy.
 */
package maps;

import app.coroutines2.BundleUtils;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.KindException;
import androidx.fragment.app.Fragment;

import binder.RemoteCaller;
import app.maps.ipc.MapFragmentProxy;
import modelipc.ParcelHelper;

public final class MapFragmentDelegate {
    public final MapFragmentProxy delegate;
    public final Fragment fragment;

    /**
     * Only the fragment goes through BundleUtils.checkNotNull; the proxy is stored as given, and
     * it is assigned before that check runs.
     */
    public MapFragmentDelegate(Fragment fragment, MapFragmentProxy mapFragmentProxy) {
        this.delegate = mapFragmentProxy;
        BundleUtils.checkNotNull(fragment);
        this.fragment = fragment;
    }

    /**
     * Wraps the callback in a stub and sends it under code 12. A RemoteException becomes KindException(5,
     * e), as in MapDelegate.
     */
    public final void getMapAsync(MapReadyCallback mapReadyCallback) {
        try {
            RemoteCaller remoteCaller = this.delegate;
            MapReadyCallbackStub mapReadyCallbackStub = new MapReadyCallbackStub(mapReadyCallback);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, mapReadyCallbackStub);
            remoteCaller.transact(newParcel, 12);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }
}
