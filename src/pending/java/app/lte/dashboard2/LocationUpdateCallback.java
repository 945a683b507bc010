package app.lte.dashboard2;

import com.google.android.gms.location.LocationResult;

/**
 * Forwards each location result to the home view model.
 */
public final class LocationUpdateCallback extends j3.e_2 {
    public final LteHomeFragment fragment;

    public LocationUpdateCallback(LteHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(LocationResult location) {
        // location must be non-null; the check fails before anything is forwarded.
        N3.q_2.l(location, "location");
        Companion companion = LteHomeFragment.Companion;
        this.fragment.getViewModel().onLocationChanged(location.p());
    }
}
