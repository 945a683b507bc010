package app.util3

import androidx.fragment.app.Fragment
import app.permissions.SettingsState
import app.prefs.AppPreferences

object CsdUtils {
    /**
     * Records that the user was sent to answer the fine-location prompt after a denial: the first
     * denial is stored as INITIAL_DENIED in the denial phase PsBaseViewModel reads; false forgets it.
     */
    @JvmStatic
    fun setFineLocationDenied(fragment: Fragment, denied: Boolean) {
        if (!denied) {
            LocationPermissionState.reset(fragment)
            return
        }
        val prefs = AppPreferences.get()
        if (prefs.getString("PREF_LOCATION_DENIED_STATE", null) == null) {
            prefs.edit().putString("PREF_LOCATION_DENIED_STATE", SettingsState.INITIAL_DENIED.name).apply()
        }
    }
}
