/*
 * Stand-in for the device's geocoder (android.location.Geocoder, which Google Play services backs on a
 * device; Robolectric's own answers no address): a Robolectric shadow that answers a reverse lookup with
 * one plain address computed from the coordinates asked for (no map data: the line is the place's
 * latitude and longitude), and records each place asked for. Test class path only; a test names it in
 * its @Config(shadows = ...).
 */
package net.rensatix.platform.stubs;

import android.location.Address;
import android.location.Geocoder;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class GeocoderStandIn {
    private static final List<LatLng> asked = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        synchronized (asked) {
            asked.add(new LatLng(latitude, longitude));
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude));
        return Collections.singletonList(address);
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    /** The places the app asked an address of, in order. */
    public static List<LatLng> asked() {
        synchronized (asked) {
            return new ArrayList<>(asked);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (asked) {
            asked.clear();
        }
    }
}
