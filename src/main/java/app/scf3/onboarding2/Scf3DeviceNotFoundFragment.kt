package app.scf3.onboarding2

import app.scf3.onboarding.Scf3BindingStepFragment
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragScf3ObDeviceNotFoundBinding

/**
 * The litter box setup's "no litter box found" step (ProvisioningObserver opens it when the scan
 * ends empty): the back arrow and Try again step back to the scan (OnboardingNavigator 0 and 1), Back
 * to scan closes the setup, back to where the scan was started (2). Which button is which kind is
 * read from the labels; the first commit doesn't say.
 */
class Scf3DeviceNotFoundFragment :
    Scf3BindingStepFragment<FragScf3ObDeviceNotFoundBinding>(ScfDeviceNotFoundInflater) {

    override fun setupButtons() {
        binding.btnBack.subscribeThrottledClicks(OnboardingNavigator(this, 0))
        binding.btnTryAgain.subscribeThrottledClicks(OnboardingNavigator(this, 1))
        binding.btnBackToScan.subscribeThrottledClicks(OnboardingNavigator(this, 2))
    }

    companion object {
        @JvmStatic
        fun newInstance(): Scf3DeviceNotFoundFragment = Scf3DeviceNotFoundFragment()
    }
}
