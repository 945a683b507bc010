/*
 * Handles the scan-product view model's events, choosing the branch by action. Action 0 handles
 * Bluetooth state changes, action 1 a device-not-found flag, action 2 a scan result list, and any
 * other value a retry request. invoke casts the incoming value, and the two Boolean cases go
 * through onChanged. Each branch ends by calling observeData with the fragment's view lifecycle
 * owner, the same event source, false, and a new observer that has the same action.
 */
package app.scf3.onboarding2

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import extensions.ActivityUtils
import extensions.observeData
import extensions.PermissionUtils
import helpers.AppHelpers
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/**
 * Observers of [Scf3ScanProductFragment]'s view model; each one registers itself again
 * after handling a value.
 */
class ProvisioningObserver(
    val fragment: Scf3ScanProductFragment,
    val action: Int
) : (Any?) -> Unit {

    /**
     * Only actions 0 and 1 reach this method. A value that is not a Boolean fails at the cast in
     * invoke.
     */
    fun onChanged(value: Boolean) {
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                // Action 0 ignores the event value and checks the adapter state from the context.
                if (PermissionUtils.isBluetoothEnabled(context)) {
                    fragment.onBluetoothEnabled()
                    val onboarding = fragment.requireHost() as ActGalriZa
                    onboarding.hideLoading()
                    var dialog = onboarding.servicesDialog
                    if (dialog != null) {
                        // A dialog that is no longer added, or is detached, is dropped without
                        // calling dismiss. The host field is set to null in every case.
                        if (!dialog.isAdded || dialog.isDetached) {
                            dialog = null
                        }
                        dialog?.dismissDialog()
                    }
                    onboarding.servicesDialog = null
                } else {
                    // The safe cast means a fragment without an ActGalriZa activity skips the
                    // enable request instead of throwing.
                    val onboarding = fragment.activity as? ActGalriZa
                    if (onboarding != null) {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        onboarding.enableBluetoothLauncher.launch(intent, null)
                    }
                }
                val owner = fragment.viewLifecycleOwner
                val model: PsBaseViewModel = fragment.viewModel
                observeData(owner, model.bluetoothStateEvent, false, ProvisioningObserver(fragment, 0))
            }
            else -> {
                // A false value does nothing except register the observer again.
                if (value) {
                    val onboarding = fragment.requireHost() as ActGalriZa
                    onboarding.navigateTo(Scf3DeviceNotFoundFragment.newInstance())
                }
                val owner = fragment.viewLifecycleOwner
                val model = fragment.viewModel
                observeData(owner, model.deviceNotFoundEvent, false, ProvisioningObserver(fragment, 1))
            }
        }
    }

    override fun invoke(value: Any?) {
        when (action) {
            0 -> onChanged(value as Boolean)
            1 -> onChanged(value as Boolean)
            2 -> {
                val devices = value as ArrayList<*>
                // An empty list stops the scan before showing the not-found screen. A non-empty
                // list goes to device selection without stopping the scan.
                if (devices.isEmpty()) {
                    fragment.viewModel.stopScan()
                    val onboarding = fragment.requireHost() as ActGalriZa
                    onboarding.navigateTo(Scf3DeviceNotFoundFragment.newInstance())
                } else {
                    val onboarding = fragment.requireHost() as ActGalriZa
                    onboarding.navigateTo(Scf3SelectDeviceFragment.newInstance())
                }
                val owner = fragment.viewLifecycleOwner
                val model = fragment.viewModel
                observeData(owner, model.scanResults, false, ProvisioningObserver(fragment, 2))
            }
            else -> {
                // A retry that arrives while the fragment is detached skips all checks, but the
                // observer is still registered again below.
                if (fragment.isAdded && fragment.context != null) {
                    val context = fragment.requireContext()
                    // These checks run in the same order as action 7 of OnboardingActionHandler,
                    // and the scan starts only when all four pass.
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
                val owner = fragment.viewLifecycleOwner
                val model = fragment.viewModel
                observeData(owner, model.retryScanEvent, false, ProvisioningObserver(fragment, 3))
            }
        }
    }
}
