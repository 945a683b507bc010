/*
 * Handles back presses on the Wi-Fi status screen by the owner's wifiState. Invalid credentials
 * return to the screen that collected them, a provisioning error goes to handleViewState, and
 * other connect errors fall through to normal back handling; any other state consumes the press
 * silently.
 */
package app.csd.onboarding

import androidx.activity.OnBackPressedCallback
import app.door.error.ProvisioningError
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

class StatusBackCallback(val owner: WifiStatusFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentState = owner.wifiState
        when (currentState) {
            is InvalidCredentialsState -> {
                val activity = owner.requireActivity() as ActCSDOnBoarding
                val fm = activity.supportFragmentManager
                // Return to the screen the user came from, if it is still on the back stack
                val target = when {
                    // Checked in order: a Wi-Fi selection origin wins over the manual-network
                    // flag, and the password screen is the fallback.
                    currentState.fromWifiSelect -> fm.findFragmentByTag(WifiSelectFragment::class.java.name) as? WifiSelectFragment
                    currentState.isManualNetwork -> fm.findFragmentByTag(CsdObWifiManualNetworkFragment::class.java.name) as? CsdObWifiManualNetworkFragment
                    else -> fm.findFragmentByTag(WifiPasswordFragment::class.java.name) as? WifiPasswordFragment
                }
                if (target != null) {
                    // Flag 0 pops every entry above the one named after the target's class and
                    // keeps that entry, so the target is shown again.
                    fm.popBackStackImmediate(target.javaClass.name, 0)
                } else {
                    // Disabling before re-dispatching stops the dispatcher from calling this
                    // callback again, so the next handler or the default back action runs.
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            is ConnectErrorState -> {
                if (currentState.error is ProvisioningError) {
                    (owner.listener as ActCSDOnBoarding).handleViewState(owner, currentState, owner.thingName)
                } else {
                    isEnabled = false
                    owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
