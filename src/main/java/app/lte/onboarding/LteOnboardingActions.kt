/*
 * Maps an integer kind to one no-argument action for the cradle scan fragment, usually forwarded
 * to the onboarding activity reached through the fragment's listener. Some kinds build further
 * instances of this class as follow-ups: 3 hands over 2, 5 hands over 4, and the snackbar from 8
 * uses 6. Kind 7 decides between the permission rationale, a Bluetooth check, and starting the
 * provisioning scan.
 */
package app.lte.onboarding

import app.base2.showSnackbar
import app.util3.*
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

class LteOnboardingActions(private val owner: ScanCradleFragment, private val kind: Int) :
    Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Every branch, including else, calls dispatch, so every kind yields Unit and the real switch
     * lives in dispatch.
     */
    override fun invoke(): Unit =
        when (kind) {
            0 -> {
                dispatch()
            }
            1 -> {
                dispatch()
            }
            2 -> {
                dispatch()
            }
            3 -> {
                dispatch()
            }
            4 -> {
                dispatch()
            }
            5 -> {
                dispatch()
            }
            6 -> {
                dispatch()
            }
            7 -> {
                dispatch()
            }
            8 -> {
                dispatch()
            }
            else -> {
                dispatch()
            }
        }

    private fun dispatch() {
        // Kinds 0 and 1 both navigate back, and kinds 4 and 6 both launch the permission request.
        // Any kind outside 0 to 8 shows an alert, but only while the fragment still has a context,
        // so a detached fragment does nothing.
        when (kind) {
            0 ->
                {
                    val host = owner.listener
                    // This throws ClassCastException unless the fragment's listener is
                    // ActLteOnboarding; every kind that uses the listener depends on this.
                    val onboarding: ActLteOnboarding = host as ActLteOnboarding
                    onboarding.navigateBack()
                }
            1 ->
                {
                    val host = owner.listener
                    val onboarding: ActLteOnboarding = host as ActLteOnboarding
                    onboarding.navigateBack()
                }
            2 -> owner.showPermissionRationale()
            3 ->
                {
                    val host = owner.listener
                    val onboarding: ActLteOnboarding = host as ActLteOnboarding
                    // Kind 2 is the follow-up handed to the activity, and it shows the permission
                    // rationale.
                    onboarding.requestBluetoothPermissions(LteOnboardingActions(owner, 2))
                }
            4 -> owner.launchPermissionRequest()
            5 ->
                {
                    val host = owner.listener
                    val onboarding: ActLteOnboarding = host as ActLteOnboarding
                    // Kind 4 is the follow-up here, so this path ends in launchPermissionRequest
                    // rather than the rationale.
                    onboarding.requestBluetoothPermissions(LteOnboardingActions(owner, 4))
                }
            6 -> owner.launchPermissionRequest()
            7 ->
                {
                    // Missing location permission or location service both lead to the rationale.
                    // At normal font scale the Bluetooth permission and state check always runs.
                    // At a large font scale it runs only while Bluetooth is off; otherwise the
                    // provisioning scan starts directly.
                    if (!owner.requireContext().hasLocationPermission()) {
                        owner.showPermissionRationale()
                    } else if (!owner.isLocationServiceOn()) {
                        owner.showPermissionRationale()
                    } else if (!owner.requireContext().isLargeFontScale()) {
                        val host = owner.listener
                        val onboarding: ActLteOnboarding = host as ActLteOnboarding
                        onboarding.checkBluetoothPermissions()
                    } else {
                        if (!owner.requireContext().isBluetoothEnabled2()) {
                            val host = owner.listener
                            val onboarding: ActLteOnboarding = host as ActLteOnboarding
                            onboarding.checkBluetoothPermissions()
                        } else {
                            owner.startProvisioningScan()
                        }
                    }
                }
            // The snackbar button uses kind 6, which launches the permission request.
            8 ->
                owner.showSnackbar(
                    app.mqtt.ConnectedState.disconnected,
                    owner.getString(R.string.enable_bluetooth_to_connect_snack_label),
                    owner.getString(R.string.bluetooth_enable_button_label),
                    LteOnboardingActions(owner, 6),
                )
            else -> owner.context?.let { owner.showAlertDialog(it) }
        }
    }
}
