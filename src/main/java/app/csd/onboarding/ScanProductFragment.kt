/*
 * Runs the onboarding scan screen. On resume it arms a delay in the activity-scoped view model.
 * When that delay reports finished, it checks Bluetooth and location permissions and services,
 * then starts a scan. Any missing permission or disabled radio is handed to the host as a prompt
 * instead. Two flags gate the observers: scanTimerElapsed must be set for a delay emission to do
 * anything, and scanStarted must be set for a failure or result to navigate. Both are cleared once
 * a failure or result is handled, so the next onResume arms a fresh delay.
 */
package app.csd.onboarding

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.di.AppServicesKt.getAnalytics
import app.renrenia.PriroBexFragment
import app.util3.isBluetoothEnabled
import app.extensions.isBluetoothPermissionGranted
import app.extensions.isLocationPermissionGranted
import app.extensions.isLocationServicesEnabled
import app.util3.observeLiveData
import app.extensions.registerScanPermissionLauncher
import app.extensions.requestBluetoothPermission
import app.extensions.requestLocationPermission
import app.extensions.resetIf
import extensions.subscribeThrottledClicks
import delegates.FragmentViewBindingDelegate
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.databinding.FragCsdObScanProductBinding
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel

class ScanProductFragment : PriroBexFragment() {

    private val binding by FragmentViewBindingDelegate(this, FragCsdObScanProductBinding::inflate)
    private lateinit var listener: OnboardingHost
    /**
     * True from startDelayedScan until a scan failure or result is handled. While it is true,
     * onResume arms no further delay; while it is false, delay emissions are ignored.
     */
    private var scanTimerElapsed = false
    /**
     * Created as a property initializer, so it exists before any lifecycle callback runs; the
     * location and Bluetooth requests are launched through it.
     */
    private val permissionLauncher = registerScanPermissionLauncher()

    /**
     * Scoped to the activity, so ScanResultFragment reads the same scanResults this screen
     * observes.
     */
    val viewModel: PsCSDOnboardProductViewModel by activityViewModels()
    /**
     * Set just before doScan. Result and failure emissions that arrive while it is false are
     * ignored, so they cannot navigate.
     */
    var scanStarted: Boolean = false
    /** Set once the screen has been left, so onResume knows it is shown again. */
    private var isReturning = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements OnboardingHost, then the activity; if neither
        // does, the cast throws during attach.
        this.listener = parentFragment as? OnboardingHost ?: context as OnboardingHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeScanDelay()
        observeScanFailed()
        observeScanResults()

        binding.btnCancel.subscribeThrottledClicks {
            onCancelTapped()
        }

        // A null result list counts as size 0. If the shared model already holds results when the
        // view is created, the flow is cancelled unless skipCancelOnReturn.resetIf() returns true.
        val size = viewModel.scanResults.value?.size ?: 0
        if (size > 0 && !viewModel.skipCancelOnReturn.resetIf()) {
            cancelScan()
        }
    }

    override fun onPause() {
        super.onPause()
        isReturning = true
    }

    override fun onResume() {
        super.onResume()

        // shouldExitScan(false) takes priority: the scan is stopped, the host cancels, and no
        // delay is armed.
        if (viewModel.shouldExitScan(false)) {
            viewModel.stopScan()
            listener.performAppCancel()
        } else if (!scanTimerElapsed) {
            if (isReturning) {
                scanStarted = false
                scanTimerElapsed = false
            }
            // Example: on the first resume scanTimerElapsed is false, so the delay is armed. When
            // scanDelayFinished emits, startScanIfReady runs. A result list of two devices then
            // clears both flags and opens the results screen.
            startDelayedScan()
        }

        // analytics
        logEvent(
            "csd_ob_start_scan",
            bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier
            )
        )
    }

    /**
     * Below API 23 this goes straight to the Bluetooth prompt.
     */
    fun requestScanPermissions() {
        // on API 23+ the location permission is asked for first
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isLocationPermissionGranted) {
                listener.showLocationPermissionDialog { permissionLauncher.requestLocationPermission() }
                return
            }
        }

        ensureBluetoothEnabled()
    }

    fun startScanIfReady() {
        // Checks run in this order: Bluetooth permission, location permission, location services,
        // Bluetooth on. The first one that fails routes to a prompt and returns without scanning.
        if (!requireContext().isBluetoothPermissionGranted()) {
            requestScanPermissions()
            return
        }

        if (!isLocationPermissionGranted) {
            requestScanPermissions()
            return
        }

        // location services have to be on
        if (!requireContext().isLocationServicesEnabled()) {
            // The flag is true here for location services being off, and false below for Bluetooth
            // being off.
            listener.showBleScanPermission(this, true)
            return
        }

        // bluetooth has to be on
        if (!requireContext().isBluetoothEnabled()) {
            listener.showBleScanPermission(this, false)
            return
        }

        // if BT and location is ON then we can start the scan
        scanStarted = true
        viewModel.doScan(requireContext())
    }

    fun cancelScan() {
        val bundle = bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier
        )

        // This call is skipped when analyticsTracker is null; the event is still sent through
        // getAnalytics before the host cancels.
        PsApplication.analyticsTracker?.saveAnalytic("csd_ob_start_scan_cancel_tapped", PsDataAnalyticType.EVENT, bundle)
        getAnalytics().logEvent("csd_ob_start_scan_cancel_tapped", bundle)
        listener.performAppCancel()
    }

    companion object {
        fun newInstance() = ScanProductFragment()
    }

    // region Private

    // each observer registers itself again once it has handled a value
    private fun observeScanDelay() {
        observeLiveData(viewLifecycleOwner, viewModel.scanDelayFinished, false) {
            // Ignores emissions when no delay was armed by startDelayedScan; this return also
            // skips the observeScanDelay call at the end.
            if (!scanTimerElapsed) return@observeLiveData
            // Needed because startScanIfReady calls requireContext, which throws once the fragment
            // is detached.
            if (isAdded && context != null) {
                startScanIfReady()
            }
            observeScanDelay()
        }
    }

    private fun observeScanFailed() {
        observeLiveData(viewLifecycleOwner, viewModel.scanFailed, false) {
            if (!scanStarted) return@observeLiveData
            scanStarted = false
            scanTimerElapsed = false
            // A failure value of false still clears both flags but shows no alert.
            if (it) {
                listener.showAddDoorAlertFragment()
            }
            observeScanFailed()
        }
    }

    private fun observeScanResults() {
        observeLiveData(viewLifecycleOwner, viewModel.scanResults, false) {
            if (!scanStarted) return@observeLiveData
            scanStarted = false
            scanTimerElapsed = false
            if (it.isEmpty()) {
                listener.showAddDoorAlertFragment()
            } else {
                listener.showScanResultsFragment()
            }
            observeScanResults()
        }
    }

    fun startDelayedScan() {
        scanTimerElapsed = true
        viewModel.startScanDelay()
    }

    private fun ensureBluetoothEnabled() {
        listener.showBluetoothPermissionPrompt { permissionLauncher.requestBluetoothPermission() }
    }

    private fun onCancelTapped() {
        cancelScan()
    }

    // endregion
}
