package app.selretra.onboarding

import android.content.Intent
import android.provider.Settings
import app.onboarding.common.DialogClickListener
import app.util3.isLocationEnabled
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

/**
 * Listener of the "turn on location services" sheet of the feeder onboarding: the primary button
 * leaves the setup; the secondary one runs the pending step once location is on, and otherwise
 * opens the system location settings (onResume picks the step up again).
 */
class LocationServicesStepListener(
    private val activity: ActSmfOnboarding,
    private val action: () -> Unit,
) : DialogClickListener {

    override fun onPrimaryClick() {
        activity.finish()
    }

    override fun onSecondaryClick() {
        if (activity.isLocationEnabled()) {
            action()
        } else {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
