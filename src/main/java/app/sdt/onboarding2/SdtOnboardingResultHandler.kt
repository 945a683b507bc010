/*
 * Handles asynchronous results for ScanCollarFragment, with the index choosing how the untyped
 * result is read. Index 0 treats the result as a Boolean and checks the scan prerequisites in a
 * fixed order, fixing the first one that is missing. Every other index treats the result as an
 * ActivityState from the scan. Left switches the screen into its error state. Right replaces the
 * fragment's device list and, on the first results, swaps the scanning panel for the list.
 */
package app.sdt.onboarding2

import androidx.core.view.isVisible
import app.either.ActivityState
import app.logging.Forest
import app.either.Left
import app.either.Right
import app.util3.isBluetoothEnabled
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import app.sdt.onboarding.BleScanPermissionFragments
import app.zallelia.util.ScanDevice
import app.util3.isFineLocationGranted
import app.util3.isFragmentLocationEnabled

/**
 * Result callbacks of [ScanCollarFragment]; [index] selects which handler runs.
 */
@Suppress("UNCHECKED_CAST")
class SdtOnboardingResultHandler(
    private val fragment: ScanCollarFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                // This cast only asserts the type: a non-Boolean result throws, and the value
                // itself is never read.
                result as Boolean
                // Stops early once the fragment is detached, so the requireContext calls below
                // cannot throw.
                if (!fragment.isAdded || fragment.context == null) return
                // The checks run in order: fine-location permission, then location services, then
                // Bluetooth. Only the first failing check is handled; when all pass, the scan
                // starts.
                when {
                    !fragment.requireContext().isFineLocationGranted() -> {
                        fragment.requestScanPermissions()
                    }
                    !fragment.isFragmentLocationEnabled() -> {
                        fragment.requestScanPermissions()
                    }
                    !fragment.requireContext().isBluetoothEnabled() -> {
                        (fragment.listener as ActSDTOnBoarding).showBottomSheet(
                            BleScanPermissionFragments.newInstance(
                                true,
                            )
                        )
                    }

                    else -> {
                        fragment.startScanIfReady()
                    }
                }
            }

            else -> {
                // Any result that is not an ActivityState throws ClassCastException here.
                when (result as ActivityState) {
                    is Left -> {
                        val error = (result as Left).value as Throwable
                        Forest.d(error)
                        // The error state is drawn only while the fragment is attached and
                        // visible; otherwise the error is only logged.
                        if (fragment.context != null && fragment.isVisible) {
                            fragment.showScanState(2)
                            fragment.setScanningVisible(false)
                            fragment.setErrorVisible(true, true)
                        }
                    }

                    is Right -> {
                        val scanDevices = (result as Right).value as List<ScanDevice>
                        // An empty list returns early and leaves the current devices and UI
                        // untouched, so an empty scan never clears earlier results.
                        if (fragment.context == null || !fragment.isVisible || scanDevices.isEmpty()) return
                        fragment.devices.clear()
                        fragment.devices.addAll(scanDevices)
                        fragment.updateSelection(null)
                        // The event and the panel switch happen only while the scanning panel is
                        // still visible. Later results then refresh the list without logging the
                        // event again.
                        if (fragment.binding.clytScanningProduct.isVisible) {
                            fragment.logEvent(
                                "sdt_setup_product_list",
                                mapOf(
                                    "ps_product_type" to
                                            PsProductType.FENBENO.productIdentifier
                                )
                            )
                            fragment.setScanningVisible(false)
                            fragment.showScanState(3)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
