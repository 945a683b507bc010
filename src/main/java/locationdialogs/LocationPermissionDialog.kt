/*
 * Fills the base sheet's title, message and button texts with location strings; its primary button
 * hands the host activity to requestLocationAccess, whose callbacks end the dialog.
 */
package locationdialogs

import androidx.activity.ComponentActivity
import common.requestLocationAccess
import net.rensatix.platform.R
import sheets.BaseSheetDialogFragment

/** Asks for the location permission; the answer is the system prompt's. */
class LocationPermissionDialog : BaseSheetDialogFragment() {
    override val titleRes = R.string.gpslte_onboarding_location_title
    override val messageRes = R.string.gpslte_onboarding_location_message
    override val primaryRes = R.string.enable_location_access
    override val secondaryRes = R.string.gpslte_onboarding_location_not_now

    override fun onPrimary() {
        // The first callback ends the dialog with true, the second with false; a host that isn't a
        // ComponentActivity throws ClassCastException.
        requestLocationAccess(requireActivity() as ComponentActivity, { finishWith(true) }, { finishWith(false) })
    }

    companion object {
        @JvmStatic
        fun newInstance() = LocationPermissionDialog()
    }
}
