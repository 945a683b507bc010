/*
 * One GPSB onboarding step with a title, description and continue button; continuing asks the
 * onboarding host to set up the collar of the thing name stored in the arguments.
 */
package status

import androidx.core.os.bundleOf
import net.rensatix.platform.R
import steps.OnboardingStepFragment

/** Status of the collar of the system [thingName]; goes on to setting it up. */
class CollarStatusFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_collar_status_title
    override val descriptionRes = R.string.gpsb_ob_collar_status_description
    override val primaryRes = R.string.gpsb_ob_continue_button

    override fun onPrimary() {
        // orEmpty turns a missing argument into "" instead of null.
        onboarding.showCollarSetup(requireArguments().getString(THING_NAME).orEmpty(), false)
    }

    companion object {
        private const val THING_NAME = "CONST_THING_NAME"

        @JvmStatic
        fun newInstance(thingName: String) = CollarStatusFragment().apply { arguments = bundleOf(THING_NAME to thingName) }
    }
}
