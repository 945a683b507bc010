/*
 * Listens to a GoogleMap marker and a Places selection widget for ActGpsbOnboarding. When a marker
 * drag ends, the current boundary shape is saved to the activity's undo history, the boundary
 * points are updated from the marker and the map state is refreshed. When a place is picked, the
 * camera moves to it. Drag start, drag progress and errors do nothing beyond a null check.
 */
package gpsb.onboarding;

import app.ui.widget.RuntimeChecks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class OnboardingPlaceListener implements GoogleMap.OnMarkerDragListener, PlaceSelectionListener {
    public final ActGpsbOnboarding onboarding;

    public OnboardingPlaceListener(ActGpsbOnboarding actGpsbOnboarding) {
        this.onboarding = actGpsbOnboarding;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        ActGpsbOnboarding onboarding = this.onboarding;
        // The shape is saved before the update, so an undo restores the boundary as it was before
        // this drag.
        onboarding.undoHistory.add(onboarding.getBoundaryShape());
        // FenceListUpdater is built from the dropped marker and the value 1, then passed as the
        // update function for the boundary points.
        onboarding.updateBoundaryPoints((kotlin.jvm.functions.Function1) new FenceListUpdater(marker, 1));
        onboarding.refreshMapState();
    }

    @Override
    public void onError(Status status) {
        RuntimeChecks.checkNotNullParameter(status, "status");
    }

    @Override
    public void onPlaceSelected(Place place) {
        RuntimeChecks.checkNotNullParameter(place, "place");
        LatLng latLng = place.getLocation();
        // A place without a location, or a map that is not yet available, is ignored.
        if (latLng != null) {
            GoogleMap googleMap = this.onboarding.getGoogleMap();
            if (googleMap != null) {
                // Moves the camera to the selected place over one second.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18.0F);
                // No completion callback is given, so the end of the animation is not observed.
                googleMap.animateCamera(cameraUpdate, 1000, null);
            }
        }
    }
}
