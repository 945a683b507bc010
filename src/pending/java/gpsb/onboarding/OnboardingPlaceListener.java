package gpsb.onboarding;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.A_2;

import app.boundary.SharedHelpers;
import app.maps.CameraUpdateHandle;
import maps.CancelableCallbackStub;
import app.maps.MapHandle;
import app.maps.MarkerDragListener;
import maps.MapDelegate;
import app.maps.model.MapMarker;
import app.maps.wrapper.WrappedObject;
import app.parcel.ParcelWriter;
import app.ui.widget.RuntimeChecks;
import app.util3.LiveDataTransformations;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

/**
 * One listener handles both boundary marker drags and place picks from the search widget, for a
 * single onboarding activity. Drag start and drag-in-progress are ignored on purpose; only the end
 * of a drag changes the boundary.
 */
public final class OnboardingPlaceListener implements MarkerDragListener, PlaceSelectionListener {
    public final ActGpsbOnboarding onboarding;

    public OnboardingPlaceListener(ActGpsbOnboarding actGpsbOnboarding) {
        this.onboarding = actGpsbOnboarding;
    }

    @Override
    public void onMarkerDragStart(MapMarker marker) {
    }

    @Override
    public void onMarkerDrag(MapMarker marker) {
    }

    @Override
    public void onMarkerDragEnd(MapMarker marker) {
        ActGpsbOnboarding onboarding = this.onboarding;
        // The current points are pushed before they are replaced, so the history holds the state
        // from before this drag. Swapping this with the next line would record the moved points
        // instead.
        onboarding.boundaryHistory.add(onboarding.boundaryPoints);
        onboarding.alterBoundaryPoints(new FenceListUpdater(marker, 1));
        // Runs after the points change so the map draws the new boundary.
        onboarding.syncMapPresentation();
    }

    @Override
    public void onError(Status status) {
        // Place picker errors are dropped after the null check.
        RuntimeChecks.checkNotNullParameter(status, "status");
    }

    @Override
    public void onPlaceSelected(Place place) {
        RuntimeChecks.checkNotNullParameter(place, "place");
        LatLng latLng = place.getLatLng();
        // If the place has no coordinates, or the map is not ready yet, the camera stays where it
        // is.
        if (latLng != null) {
            MapHandle googleMap = this.onboarding.googleMap;
            if (googleMap != null) {
                // Moves the camera to the selected place through the map's binder interface.
                CameraUpdateHandle cameraUpdate = LiveDataTransformations.newLatLngZoom(latLng, 18.0F);
                SharedHelpers callback = new SharedHelpers();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MapDelegate mapDelegate = googleMap.delegate;
                    WrappedObject wrapped = (WrappedObject) cameraUpdate.wrapped;
                    CancelableCallbackStub callbackStub = new CancelableCallbackStub(callback);
                    // The parcel holds the camera update, the int 1000 and then the callback stub.
                    // The receiving side reads them in that order, so the order must not change.
                    Parcel parcel = mapDelegate.newParcel();
                    ParcelWriter.writeBinder(parcel, wrapped);
                    parcel.writeInt(1000);
                    ParcelWriter.writeBinder(parcel, callbackStub);
                    mapDelegate.transact(parcel, 7);
                } catch (RemoteException e) {
                    // A failed binder call is rethrown, wrapped in A_2, rather than ignored.
                    throw new A_2(5, e);
                }
            }
        }
    }
}
