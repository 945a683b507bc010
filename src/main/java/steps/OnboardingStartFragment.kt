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
        // The scan step starts its own scan and moves on with the first base unit it finds.
        onboarding.gotoPage(app.zallelia.onboarding.OnboardingPage.SCAN_PRODUCT)
    }

    override fun onSecondary() {
        onboarding.navigateBack()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OnboardingStartFragment()
    }
}
