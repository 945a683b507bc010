/*
 * Last step of the boundary setup: Done calls the host's finish, Restart hands this step to the
 * host to start provisioning again.
 */
package steps

import androidx.core.os.bundleOf
import net.rensatix.platform.R

/** The boundary is saved: the onboarding ends, or starts over. */
class BoundaryCompleteFragment : OnboardingStepFragment() {
    override val titleRes = R.string.gpsb_ob_boundary_complete_title
    override val descriptionRes = R.string.gpsb_ob_boundary_complete_description
    override val primaryRes = R.string.gpsb_ob_done_button
    override val secondaryRes: Int? = R.string.gpsb_ob_restart_button

    override fun onPrimary() {
        onboarding.finish()
    }

    override fun onSecondary() {
        onboarding.onRestartProvisioning(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = BoundaryCompleteFragment()
    }
}
