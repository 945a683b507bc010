package locationaccess

import android.content.Intent
import android.provider.Settings
import app.util3.isLocationEnabled
import net.rensatix.platform.R
import sheets.BaseSheetDialogFragment

/**
 * Asks the user to turn location on: the location settings open, and the answer is whether
 * location is on when the user comes back.
 */
open class LocationAccessDialog : BaseSheetDialogFragment() {
    override val titleRes = R.string.gpslte_onboarding_location_title
    override val messageRes = R.string.location_access_denied_message
    override val primaryRes = R.string.settings
    override val secondaryRes = R.string.not_now

    private var settingsOpened = false

    override fun onPrimary() {
        settingsOpened = true
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onResume() {
        super.onResume()
        if (settingsOpened) {
            settingsOpened = false
            finishWith(requireContext().isLocationEnabled())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LocationAccessDialog()
    }
}
