/*
 * Wraps a remote map delegate and turns each map operation into one binder transaction. Arguments
 * are written into a fresh Parcel from the proxy and sent under a code specific to the operation.
 * Any reply is read and then recycled before the method returns. Methods that return objects, such
 * as markers, polygons, polylines, the projection and UI settings, read a strong binder from the
 * reply and wrap it in a local type. Listener setters wrap the caller's object in the matching
 * stub class of this package and send that stub, and the only state kept beyond the proxy is a
 * UiSettings cached on first request.
 */
package maps;

import app.coroutines2.BundleUtils;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.KindException;

import com.google.android.gms.maps.model.CameraPosition;

import binder.RemoteCaller;
import app.maps.ipc.CallbackProxy;
import app.maps.ipc.CameraProxy;
import app.maps.ipc.MapDelegateProxy;
import modelipc.MarkerDelegate;
import modelipc.MarkerDelegateStub;
import modelipc.ParcelHelper;
import modelipc.PolygonDelegate;
import modelipc.PolygonDelegateBase;
import modelipc.PolygonDelegateProxy;
import modelipc.PolylineDelegate;
import modelipc.PolylineDelegateBase;
import modelipc.PolylineDelegateProxy;
import projection.Projection;
import ui.UiSettings;
import wrapper.CameraUpdate;
import model.ButtonStyle;
import model.CollarIntroCompanion;
import model.GroundMarker;
import model.Marker;
import model.MarkerOptions;
import model.Polygon;
import model.Polyline;

import java.util.HashMap;

/**
 * Thin client over the remote map delegate. Each method packs its arguments into a Parcel and
 * sends it under a fixed transaction code. Any RemoteException is rethrown as KindException(5, e), so
 * callers never see the checked exception.
 */
public final class MapDelegate {
    /**
     * Every method builds its request Parcel with this proxy's newParcel and sends it through the
     * same proxy; it is final and set once in the constructor.
     */
    public final MapDelegateProxy delegate;
    /**
     * Filled by the first successful getUiSettings call; once non-null it is returned with no
     * further transaction, and because the field is public, setting it to null makes the next call
     * fetch again.
     */
    public UiSettings uiSettings;

    public MapDelegate(MapDelegateProxy mapDelegateProxy) {
        new HashMap<>();
        new HashMap<>();
        // The proxy goes through BundleUtils.checkNotNull before it is stored.
        BundleUtils.checkNotNull(mapDelegateProxy);
        this.delegate = mapDelegateProxy;
    }

    /**
     * Returns null when MarkerDelegateStub.asInterface yields null, so callers must check the
     * result; addPolygon and addPolyline instead always return a wrapper.
     */
    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            Parcel newParcel = this.delegate.newParcel();
            ParcelHelper.writeParcelable(newParcel, markerOptions);
            Parcel transactForResult = this.delegate.transactForResult(newParcel, 11);
            MarkerDelegate asInterface = MarkerDelegateStub.asInterface(transactForResult.readStrongBinder());
            // The reply is recycled only after readStrongBinder, because a recycled Parcel must
            // not be read again.
            transactForResult.recycle();
            if (asInterface != null) {
                // markerType picks the wrapper: 1 gives a GroundMarker, and any other value, for
                // example 0, gives a plain Marker around the same delegate interface.
                return markerOptions.markerType == 1 ? new GroundMarker(asInterface) : new Marker(asInterface);
            }
            return null;
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Sends the style under code 10; unlike addMarker, a null binder still yields a Polygon, one
     * that wraps a null delegate.
     */
    public final Polygon addPolygon(ButtonStyle buttonStyle) {
        PolygonDelegate polygonDelegate;
        try {
            Parcel newParcel = this.delegate.newParcel();
            ParcelHelper.writeParcelable(newParcel, buttonStyle);
            Parcel transactForResult = this.delegate.transactForResult(newParcel, 10);
            IBinder readStrongBinder = transactForResult.readStrongBinder();
            int i = PolygonDelegateBase.VERSION;
            if (readStrongBinder == null) {
                polygonDelegate = null;
            } else {
                // If an object in this process registered this descriptor, queryLocalInterface
                // returns it and it is used directly. Otherwise, including when it returns null
                // and the instanceof test fails, a new PolygonDelegateProxy is built over the
                // binder.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                polygonDelegate = queryLocalInterface instanceof PolygonDelegate ? (PolygonDelegate) queryLocalInterface : new PolygonDelegateProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 3);
            }
            transactForResult.recycle();
            return new Polygon(polygonDelegate);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Same flow as addPolygon, with code 9 and the polyline descriptor; a null binder gives a
     * Polyline around a null delegate.
     */
    public final Polyline addPolyline(CollarIntroCompanion collarIntroCompanion) {
        PolylineDelegate polylineDelegate;
        try {
            Parcel newParcel = this.delegate.newParcel();
            ParcelHelper.writeParcelable(newParcel, collarIntroCompanion);
            Parcel transactForResult = this.delegate.transactForResult(newParcel, 9);
            IBinder readStrongBinder = transactForResult.readStrongBinder();
            int i = PolylineDelegateBase.VERSION;
            if (readStrongBinder == null) {
                polylineDelegate = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                polylineDelegate = queryLocalInterface instanceof PolylineDelegate ? (PolylineDelegate) queryLocalInterface : new PolylineDelegateProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3);
            }
            transactForResult.recycle();
            return new Polyline(polylineDelegate);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * wrapped is cast to CameraUpdate, so it must be a CameraUpdate or null, or a
     * ClassCastException is thrown before anything is sent.
     */
    public final void animateCamera(ActivityCallback activityCallback) {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Object obj = activityCallback.wrapped;
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, (CameraUpdate) obj);
            // Code 5 goes out through transact, whose result is not read, so no reply Parcel is
            // held or recycled here.
            remoteCaller.transact(newParcel, 5);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Sends an empty request under code 14; nothing is read back.
     */
    public final void clear() {
        try {
            RemoteCaller remoteCaller = this.delegate;
            remoteCaller.transact(remoteCaller.newParcel(), 14);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Parcel transactForResult = remoteCaller.transactForResult(remoteCaller.newParcel(), 1);
            // CameraPosition.CREATOR rebuilds the position from the reply, and this happens before
            // the reply is recycled.
            CameraPosition cameraPosition = (CameraPosition) ParcelHelper.readParcelable(transactForResult, CameraPosition.CREATOR);
            transactForResult.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    public final int getMapType() {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Parcel transactForResult = remoteCaller.transactForResult(remoteCaller.newParcel(), 15);
            // Code 15 replies with a single int, which is returned as-is with no range check;
            // setMapType sends a value back under code 16.
            int readInt = transactForResult.readInt();
            transactForResult.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 26 returns a binder that is resolved as in addPolygon: the local object first,
     * otherwise a new CallbackProxy. A null binder still gives a Projection wrapping null.
     */
    public final Projection getProjection() {
        CallbackProxy projection;
        try {
            RemoteCaller remoteCaller = this.delegate;
            Parcel transactForResult = remoteCaller.transactForResult(remoteCaller.newParcel(), 26);
            IBinder readStrongBinder = transactForResult.readStrongBinder();
            if (readStrongBinder == null) {
                projection = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projection = queryLocalInterface instanceof CallbackProxy ? (CallbackProxy) queryLocalInterface : new CallbackProxy(readStrongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 3);
            }
            transactForResult.recycle();
            return new Projection(26, projection);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Only the first call, or one made after the cache has been cleared, sends code 25; later
     * calls return the same object. A null binder is cached too, as a UiSettings wrapping null, so
     * it is not retried.
     */
    public final UiSettings getUiSettings() {
        CameraProxy uiSettings;
        try {
            UiSettings uiSettings2 = this.uiSettings;
            if (uiSettings2 != null) {
                return uiSettings2;
            }
            RemoteCaller remoteCaller = this.delegate;
            Parcel transactForResult = remoteCaller.transactForResult(remoteCaller.newParcel(), 25);
            IBinder readStrongBinder = transactForResult.readStrongBinder();
            if (readStrongBinder == null) {
                uiSettings = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                uiSettings = queryLocalInterface instanceof CameraProxy ? (CameraProxy) queryLocalInterface : new CameraProxy(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
            }
            transactForResult.recycle();
            // Stored before returning so the next call takes the early return; a RemoteException
            // leaves the cache null, so a later call tries again.
            this.uiSettings = new UiSettings(26, uiSettings);
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Same as animateCamera, including the cast of wrapped to CameraUpdate, but sent under code 4.
     */
    public final void moveCamera(ActivityCallback activityCallback) {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Object obj = activityCallback.wrapped;
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, (CameraUpdate) obj);
            remoteCaller.transact(newParcel, 4);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Writes the int unchanged under code 16; no range check happens here.
     */
    public final void setMapType(int i) {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Parcel newParcel = remoteCaller.newParcel();
            newParcel.writeInt(i);
            remoteCaller.transact(newParcel, 16);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * The only setter with a null branch: a null argument writes a null parcelable under code 99
     * instead of a stub.
     */
    public final void setOnCameraIdleListener(OnboardingCallbacks onboardingCallbacks) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            if (onboardingCallbacks == null) {
                Parcel newParcel = remoteCaller.newParcel();
                ParcelHelper.writeNullableParcelable(newParcel, null);
                remoteCaller.transact(newParcel, 99);
            } else {
                CameraIdleListenerStub cameraIdleListenerStub = new CameraIdleListenerStub(onboardingCallbacks);
                Parcel newParcel2 = remoteCaller.newParcel();
                ParcelHelper.writeNullableParcelable(newParcel2, cameraIdleListenerStub);
                remoteCaller.transact(newParcel2, 99);
            }
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Always wraps the argument, even a null one, in a new CameraMoveListenerStub and sends it
     * under code 97, so each call registers a new stub.
     */
    public final void setOnCameraMoveListener(ConnectionFailure connectionFailure) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            CameraMoveListenerStub cameraMoveListenerStub = new CameraMoveListenerStub(connectionFailure);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, cameraMoveListenerStub);
            remoteCaller.transact(newParcel, 97);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 96; as in setOnCameraMoveListener, a null argument still reaches the remote side as a
     * stub holding null.
     */
    public final void setOnCameraMoveStartedListener(AppContextHolder appContextHolder) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            CameraMoveStartedListenerStub cameraMoveStartedListenerStub = new CameraMoveStartedListenerStub(appContextHolder);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, cameraMoveStartedListenerStub);
            remoteCaller.transact(newParcel, 96);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 28, wrapping the adapter in a MapClickListenerStub with no null check.
     */
    public final void setOnMapClickListener(OnboardingStepAdapter onboardingStepAdapter) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            MapClickListenerStub mapClickListenerStub = new MapClickListenerStub(onboardingStepAdapter);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, mapClickListenerStub);
            remoteCaller.transact(newParcel, 28);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 42, with a new MapLoadedCallbackStub on each call.
     */
    public final void setOnMapLoadedCallback(ActPetEditCompanion actPetEditCompanion) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            MapLoadedCallbackStub mapLoadedCallbackStub = new MapLoadedCallbackStub(actPetEditCompanion);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, mapLoadedCallbackStub);
            remoteCaller.transact(newParcel, 42);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 30, with a MarkerClickListenerStub around the view holder.
     */
    public final void setOnMarkerClickListener(DoorHeaderViewHolder doorHeaderViewHolder) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            MarkerClickListenerStub markerClickListenerStub = new MarkerClickListenerStub(doorHeaderViewHolder);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, markerClickListenerStub);
            remoteCaller.transact(newParcel, 30);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Code 31, with a MarkerDragListenerStub around the click action.
     */
    public final void setOnMarkerDragListener(ClickAction clickAction) {
        RemoteCaller remoteCaller = this.delegate;
        try {
            MarkerDragListenerStub markerDragListenerStub = new MarkerDragListenerStub(clickAction);
            Parcel newParcel = remoteCaller.newParcel();
            ParcelHelper.writeNullableParcelable(newParcel, markerDragListenerStub);
            remoteCaller.transact(newParcel, 31);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }

    /**
     * Sends four ints under code 39: a zero, i, a zero, then i2, so the first and third values are
     * always 0. For example, setPadding(40, 80) writes 0, 40, 0, 80. The remote side reads them in
     * this order, so reordering the writes moves each value into a different slot.
     */
    public final void setPadding(int i, int i2) {
        try {
            RemoteCaller remoteCaller = this.delegate;
            Parcel newParcel = remoteCaller.newParcel();
            newParcel.writeInt(0);
            newParcel.writeInt(i);
            newParcel.writeInt(0);
            newParcel.writeInt(i2);
            remoteCaller.transact(newParcel, 39);
        } catch (RemoteException e) {
            throw new KindException(5, e);
        }
    }
}
