/*
 * Reacts to one of three LiveData streams for ScanCradleFragment, chosen by kind: Bluetooth
 * enabled (0), provisioning state (1) and network list (2). Each handler reads and updates the
 * fragment's scanning flag and casts its listener to ActLteOnboarding to navigate. After handling
 * a value, each kind registers a new observer of the same kind on the view lifecycle.
 */
package app.lte.onboarding

import app.cradle.state.ProvisioningState
import app.navigation.replaceFragment
import app.util3.isBluetoothEnabled
import app.util3.isFineLocationGranted
import app.util3.isFragmentLocationEnabled
import app.util3.isLocationEnabled
import app.util3.observeLiveData
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

class ScanCradleObserver(private val fragment: ScanCradleFragment, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // When Bluetooth comes on, the pending flag is cleared so a new check can be
                // scheduled, and any open step dialog is dismissed. When it goes off, onboarding
                // ends.
                if (value as Boolean) {
                    fragment.scanning = false
                    fragment.scheduleScanCheck()
                    var onboardingAct = fragment.listener as ActLteOnboarding
                    onboardingAct.resetStep()
                    // Dismissed with state loss allowed, and only if still attached, so this
                    // cannot throw after the state is saved.
                    onboardingAct.pendingStep?.takeIf { it.isAdded && !it.isDetached }?.dismissAllowingStateLoss()
                    onboardingAct.pendingStep = null
                } else {
                    (fragment.listener as ActLteOnboarding).finish()
                }
                // Register again for the next value
                fragment.viewLifecycleOwner.observeLiveData(
                    fragment.viewModel.bluetoothEnabledAlias,
                    false,
                    ScanCradleObserver(fragment, 0)
                )
            }
            1 -> {
                val state = value as ProvisioningState
                // Any state change ends the pending check. Scanning itself needs no action beyond
                // re-registering.
                fragment.scanning = false
                if (state == ProvisioningState.DeviceFound) {
                    val onboardingAct = fragment.listener as ActLteOnboarding
                    onboardingAct.replaceFragment(ScannedCradlesFragment())
                } else if (state == ProvisioningState.NoDeviceFound) {
                    val viewModel = fragment.viewModel
                    viewModel.resetRepository()
                    viewModel.resetProvisioning()
                    // Resets leave no stale device behind, and the flag is posted so the next
                    // screen can read a no-device result.
                    viewModel.noDeviceState.postValue(true)
                    val onboardingAct = fragment.listener as ActLteOnboarding
                    onboardingAct.replaceFragment(ProductNotFoundFragment())
                } else if (state == ProvisioningState.Scanning) {
                }
                fragment.viewLifecycleOwner.observeLiveData(
                    fragment.viewModel.provisionStateView,
                    false,
                    ScanCradleObserver(fragment, 1)
                )
            }
            else -> {
                // Acts only while a check is pending; a network-list update outside that window is
                // ignored.
                if (fragment.scanning) {
                    if (fragment.isAdded && fragment.context != null) {
                        // Checks run in order, and the first failing one decides: fine-location
                        // permission, the fragment's location check, the device location setting,
                        // then Bluetooth. Only when all pass does the scan start.
                        if (!fragment.requireContext().isFineLocationGranted()) {
                            fragment.showPermissionRationale()
                        } else if (!fragment.isFragmentLocationEnabled()) {
                            fragment.showPermissionRationale()
                        } else if (!fragment.requireContext().isLocationEnabled()) {
                            (fragment.listener as ActLteOnboarding).openStepScreen(fragment)
                        } else if (!fragment.requireContext().isBluetoothEnabled()) {
                            (fragment.listener as ActLteOnboarding).openStepScreen(fragment)
                        } else {
                            fragment.startProvisioningScan()
                        }
                    }
                    // Unlike kinds 0 and 1, this one re-registers only when the scanning flag is
                    // set.
                    fragment.viewLifecycleOwner.observeLiveData(
                        fragment.viewModel.networkListView,
                        false,
                        ScanCradleObserver(fragment, 2)
                    )
                }
            }
        }
    }
}
