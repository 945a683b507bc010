/*
 * Stand-in for the fused location provider that Google Play services supplies on a device (a Robolectric
 * shadow of play-services-location's LocationServices, test class path only; a test names it in
 * @Config(shadows)). This host lacks Play services, so the library's own client fails every call (a home's
 * last-location read fails and the home asks for location access again although it is allowed). The
 * stand-in's client answers from the device's own LocationManager: the last location is the GPS provider's
 * last known one (null when it knows none, as on a device), and location updates are that provider's.
 */
package net.rensatix.platform.stubs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class LocationStandIn {

    /** The LocationManager listeners that carry the GPS provider's fixes to each client's callback. */
    private static final Map<LocationCallback, LocationListener> UPDATES = new ConcurrentHashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    @SuppressWarnings("MissingPermission")
    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationStandIn.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                        case "getCurrentLocation":
                            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            LocationCallback callback = find(args, LocationCallback.class);
                            if (callback != null) {
                                LocationListener listener = (Location fix) -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                                UPDATES.put(callback, listener);
                                Looper looper = find(args, Looper.class);
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper != null ? looper : Looper.getMainLooper());
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            LocationListener listener = args[0] instanceof LocationCallback ? UPDATES.remove(args[0]) : null;
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "LocationStandIn client";
                        default:
                            return Tasks.forResult(null);
                    }
                });
    }

    private static <T> T find(Object[] args, Class<T> type) {
        for (Object arg : args) {
            if (type.isInstance(arg)) {
                return type.cast(arg);
            }
        }
        return null;
    }
}
