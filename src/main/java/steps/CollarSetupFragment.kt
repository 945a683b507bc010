package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** Asks to set up the collar of the system [thingName], then to place the transmitter. */
class CollarSetupFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_collar_setup_title
    override val descriptionRes = R.string.gpsb_ob_collar_setup_description
    override val primaryRes = R.string.gpsb_ob_continue_button

    override fun onPrimary() {
        onboarding.showTransmitterStep()
    }

    companion object {
        private const val THING_NAME = "CONST_THING_NAME"

        @JvmStatic
        fun newInstance(thingName: String) = CollarSetupFragment().apply { arguments = bundleOf(THING_NAME to thingName) }
    }
}
