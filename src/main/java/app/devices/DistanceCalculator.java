/*
 * Computes the straight-line distance between two user locations in miles and returns it as a
 * Single, turning any failure into an error Single instead of throwing.
 */
package app.devices;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import android.content.Context;
import android.location.Location;

import app.location.LocationHelper;
import app.ui.widget.NullChecks;
import io.reactivex.rxjava3.core.Single;
import net.rensatix.platform.data.models.PsUserLocation;

public final class DistanceCalculator implements DistanceCalculatorApi {

    public final Context context;
    public final LocationHelper locationHelper;
    public final FusedLocationProviderClient locationClient;

    public DistanceCalculator(Context context, LocationHelper locationHelper) {
        this.context = context;
        this.locationHelper = locationHelper;
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public final Single distanceMiles(PsUserLocation psUserLocation, PsUserLocation psUserLocation2) {
        try {
            // Location.distanceBetween puts the distance in metres into the first element, and a
            // one-element array asks for nothing else; 3218.688 metres becomes 2.0 miles below.
            float[] fArr = new float[1];
            Location.distanceBetween(psUserLocation.getLat(), psUserLocation.getLng(), psUserLocation2.getLat(), psUserLocation2.getLng(), fArr);
            // Metres to miles.
            Single distance = Single.just(Double.valueOf(((double) fArr[0]) / 1609.344d));
            NullChecks.checkNotNull(distance);
            return distance;
        } catch (Throwable th) {
            Single failure = Single.error(th);
            NullChecks.checkNotNull(failure);
            return failure;
        }
    }
}
