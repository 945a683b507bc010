/*
 * Final onboarding step with one button, which hands this fragment to the onboarding activity's
 * showFinish with false; it shows no secondary button.
 */
package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** The last step of the GPSB onboarding. */
class FinishFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_finish_title
    override val descriptionRes = R.string.gpsb_ob_finish_description
    override val primaryRes = R.string.gpsb_ob_done_button

    override fun onPrimary() {
        onboarding.showFinish(this, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FinishFragment()
    }
}
