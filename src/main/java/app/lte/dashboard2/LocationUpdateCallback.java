/*
 * Forwards each location result from Play services' location API to the home fragment's view
 * model, passing only the batch's last location.
 */
package app.lte.dashboard2;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {
    public final LteHomeFragment fragment;

    public LocationUpdateCallback(LteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.fragment.getViewModel().onLocationChanged(location.getLastLocation());
    }
}
