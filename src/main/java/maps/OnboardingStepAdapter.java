package maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Told when the map is tapped, with the place tapped.
 */
public interface OnboardingStepAdapter {
    void onMapClick(LatLng latLng);
}
