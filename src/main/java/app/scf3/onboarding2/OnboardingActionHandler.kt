/*
 * Runs the numbered onboarding steps of the scan-product screen against an ActGalriZa host. Steps
 * chain by creating new handlers for the same fragment. Actions 3 and 5 show the privacy
 * disclosure dialog and then continue with 2 (start the permission flow) or 4 (request
 * permissions). Actions 4 and 6 request permissions and route the outcome to 7, 8 or 9. Action 7
 * checks permissions and services before scanning. Action 8 explains a denial and offers a retry
 * through 6, and any other value opens the app settings.
 */
package app.scf3.onboarding2

import alerts.AlertType
import callbacks.ActivityCallback
import extensions.ActivityUtils
import extensions.PermissionUtils
import helpers.AppHelpers
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/** Actions of [Scf3ScanProductFragment]; [action] selects which one runs. */
class OnboardingActionHandler(
    val fragment: Scf3ScanProductFragment,
    val action: Int
) : () -> Unit {

    /**
     * Every branch delegates to perform, which switches on the same action, so only perform
     * decides the behaviour.
     */
    override fun invoke() {
        when (action) {
            0 -> perform()
            1 -> perform()
            2 -> perform()
            3 -> perform()
            4 -> perform()
            5 -> perform()
            6 -> perform()
            7 -> perform()
            8 -> perform()
            else -> perform()
        }
    }

    fun perform() {
        when (action) {
            0 -> {
                (fragment.requireHost() as ActGalriZa).navigateBack()
            }
            1 -> {
                (fragment.requireHost() as ActGalriZa).navigateBack()
            }
            2 -> {
                fragment.startPermissionFlow()
            }
            3 -> {
                val host = fragment.requireHost()
                // Action 3 wraps the follow-up action 2 in an ActivityCallback. Action 5 instead
                // hands handler 4 straight to the dialog.
                val next = OnboardingActionHandler(fragment, 2)
                val onboarding = host as ActGalriZa
                onboarding.showPrivacyDisclosureDialog(ActivityCallback(22, onboarding, next))
            }
            4 -> {
                val onGranted = OnboardingActionHandler(fragment, 7)
                val onDenied = OnboardingActionHandler(fragment, 8)
                val onPermanentlyDenied = OnboardingActionHandler(fragment, 9)
                // If permission is granted, action 7 runs the checks again. If it is denied,
                // action 8 shows a retry alert. If it is permanently denied, the else branch of
                // perform opens the app settings.
                fragment.permissionRequester.request(onGranted, onDenied, onPermanentlyDenied)
            }
            5 -> {
                val host = fragment.requireHost()
                val next = OnboardingActionHandler(fragment, 4)
                (host as ActGalriZa).showPrivacyDisclosureDialog(next)
            }
            6 -> {
                val onGranted = OnboardingActionHandler(fragment, 7)
                val onDenied = OnboardingActionHandler(fragment, 8)
                val onPermanentlyDenied = OnboardingActionHandler(fragment, 9)
                fragment.permissionRequester.request(onGranted, onDenied, onPermanentlyDenied)
            }
            7 -> {
                // Permissions first, then location and Bluetooth services, then scan.
                val context = fragment.requireContext()
                // The checks stop at the first one that fails. For example, if both permissions
                // are granted but location services are off, the services dialog is shown and no
                // scan starts. startScan runs only when all four checks pass.
                if (!PermissionUtils.isLocationPermissionGranted(context)) {
                    fragment.startPermissionFlow()
                } else if (!ActivityUtils.isBluetoothPermissionGranted(fragment)) {
                    fragment.startPermissionFlow()
                } else {
                    val locationContext = fragment.requireContext()
                    if (!AppHelpers.isLocationEnabled(locationContext)) {
                        (fragment.requireHost() as ActGalriZa).showServicesRequiredDialog(fragment)
                    } else {
                        val bluetoothContext = fragment.requireContext()
                        if (!PermissionUtils.isBluetoothEnabled(bluetoothContext)) {
                            (fragment.requireHost() as ActGalriZa).showServicesRequiredDialog(fragment)
                        } else {
                            fragment.startScan()
                        }
                    }
                }
            }
            8 -> {
                val actionButtonText = fragment.getString(2131953685)
                val actionButtonTextRear = fragment.getString(2131952478)
                // The alert's action runs handler 6, which requests the permissions again with the
                // same three outcome handlers.
                fragment.showAlert(
                    AlertType.INFO,
                    actionButtonText,
                    actionButtonTextRear,
                    OnboardingActionHandler(fragment, 6),
                    8
                )
            }
            else -> {
                // This reads the nullable context instead of requireContext, so a detached
                // fragment skips opening the settings instead of throwing.
                val context = fragment.context
                if (context != null) {
                    fragment.openAppSettings(context)
                }
            }
        }
    }
}
