package app.util3;

import androidx.fragment.app.Fragment;

import app.prefs.AppPreferences;

/**
 * The fine-location permission state that the dashboards and the guided tour track: the cases are
 * app.permissions' GrantedState, NotGrantedState, DeniedState (with its denial phase) and
 * DeniedPermanentlyState.
 */
public abstract class LocationPermissionState {

    /**
     * Forgets the stored denial phase (PREF_LOCATION_DENIED_STATE), so the next denial that a
     * screen reports counts as the first one again.
     */
    public static void reset(Fragment fragment) {
        AppPreferences.get().edit().remove("PREF_LOCATION_DENIED_STATE").apply();
    }
}
