package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** First step of the GPSB onboarding: starts looking for the base unit. */
class OnboardingStartFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_start_title
    override val descriptionRes = R.string.gpsb_ob_start_description
    override val primaryRes = R.string.gpsb_ob_start_button
    override val secondaryRes: Int? = R.string.exit

    override fun onPrimary() {
        onboarding.resetProvisioning()
        onboarding.requestBluetoothPermissions()
    }

    override fun onSecondary() {
        onboarding.navigateBack()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingStartFragment()
    }
}
