/*
 * Launches one of two gpsb screens for the serial number it was built with, and is itself a () ->
 * Unit, so an instance can be stored or passed wherever a no-argument action is expected.
 */
package app.zallelia.fence

import app.onboarding.common.OnboardingOptions
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class GpsbScreenLauncher(
    private val screen: Screen,
    private val fragment: GpsbFenceFragment,
    private val serialNumber: String
) : () -> Unit {

    enum class Screen { ONBOARDING, CONNECTING }

    override fun invoke() {
        when (screen) {
            Screen.ONBOARDING -> {
                val launchIntent = ActGpsbOnboarding.createIntent(
                    context = fragment.requireContext(),
                    serialNumber = serialNumber,
                    showSuccess = OnboardingOptions(shouldSuccess = true)
                )
                fragment.startActivity(launchIntent)
            }
            // Connecting goes through the fragment's activityLauncher rather than startActivity;
            // both branches need the fragment attached, because requireContext() throws otherwise.
            Screen.CONNECTING -> {
                fragment.activityLauncher.launch(
                    ActGpsbConnectingCollar.newIntent(
                        context = fragment.requireContext(),
                        serialNumber = serialNumber,
                        canShowConnectEarnGift = false,
                        false,
                        null
                    )
                )
            }
        }
    }
}
