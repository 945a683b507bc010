/*
 * Drives the cradle-scanning step of LTE onboarding, from the permission check through a timed BLE
 * scan. onResume schedules a delayed check, and three LiveData observers (ScanCradleObserver kinds
 * 0, 1 and 2) react to Bluetooth state, provisioning state and network-list updates. The scanning
 * flag is shared with those observers, and it decides whether a network-list update may start a
 * scan. Results move through the shared activity view model's provisionState, which the kind 1
 * observer turns into navigation.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import app.cradle.state.ProvisioningState
import app.devices.ProvisioningUseCase
import app.navigation.GpsLteProducts
import app.ui.common.ViewBindingProperty
import app.util3.createPermissionRationaleHelper
import app.util3.ioToMainObservable
import app.util3.observeLiveData
import app.util3.runIfLocationEnabled
import app.util3.throttledClick
import camera.pipeline.ConfigHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragLteObScanCradleBinding
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import viewmodel.base.ViewModelBase
import java.util.concurrent.TimeUnit

class ScanCradleFragment() : ViewModelBase() {
    /**
     * Created in onCreateView and released in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    var permissionHelper: ConfigHolder? = null
    lateinit var listener: LteOnboardingListener
    private val binding: FragLteObScanCradleBinding by ViewBindingProperty(this, FragLteObScanCradleBinding::inflate)
    var resumed = false
    /**
     * Set when a check is scheduled, and cleared by the observers before they rescan or navigate.
     */
    var scanning = false
    val viewModel by activityViewModels<PsLteProvisioningViewModel>()

    fun showPermissionRationale() {
        (requireActivity() as ActLteOnboarding).runIfLocationEnabled(
            { launchPermissionRequest() },
            { requireActivity().finish() }
        )
    }

    /**
     * A valid password ends onboarding at once; otherwise, unless a check is already pending, the
     * view model's async commands run after a one-second delay.
     */
    fun scheduleScanCheck() {
        if (viewModel.isPasswordValid(false)) {
            viewModel.resetRepository()
            (listener as ActLteOnboarding).finish()
        } else if (scanning) {
        } else {
            if (resumed) scanning = false
            scanning = true
            val viewModel = viewModel
            // Added to the view model's disposables, so clearing that set cancels a pending timer.
            viewModel.disposables.add(
                Observable.timer(1, TimeUnit.SECONDS)
                    .ioToMainObservable().subscribe(
                    { viewModel.doAsyncCmds() },
                    { it.printStackTrace() })
            )
        }
    }

    /**
     * If permission is granted, the scan starts; either refusal callback finishes the activity.
     */
    fun launchPermissionRequest() {
        permissionHelper?.requestPermissions(
            { startProvisioningScan() },
            { requireActivity().finish() },
            { requireActivity().finish() })
    }

    /**
     * Resets the repository, provisioning and earlier BLE subscriptions first, so a stale result
     * cannot reach the new scan.
     */
    fun startProvisioningScan() {
        val viewModel = viewModel
        val context = requireContext()
        with(viewModel) {
            provisionState.value = ProvisioningState.Scanning
            resetRepository()
            resetProvisioning()
            bleDisposables.clear()
            // Queries all GPS LTE product types for up to PRODUCT_SCAN_INTERVAL (30,000 ms).
            // firstOrError takes the first emission as the found cradle, while an error or an
            // empty completion marks NoDeviceFound.
            val disposable = ProvisioningUseCase.queryWithTimeout(context,
                GpsLteProducts.gpsLteTypes,
                PRODUCT_SCAN_INTERVAL
            ).ioToMainObservable().firstOrError().subscribe(
                { onCradleScanned(it); provisionState.value = ProvisioningState.DeviceFound },
                { provisionState.value = ProvisioningState.NoDeviceFound })
            // Tracked by both the scan set and the view model's general set
            disposable.addTo(bleDisposables)
            disposable.addTo(disposables)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resumed = false
        // Prefers a parent fragment as the listener over the host context; the cast throws if
        // neither implements LteOnboardingListener.
        listener = parentFragment as? LteOnboardingListener ?: context as LteOnboardingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        permissionHelper = createPermissionRationaleHelper()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper's third component is the permission launcher, and it is unregistered so it
        // does not outlive the view.
        permissionHelper?.let { (it.third as ActivityResultLauncher<*>).unregister() }
        permissionHelper = null
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Each resume schedules a fresh check, and the scanning flag drops duplicates while one is
        // pending.
        scheduleScanCheck()
        val eventName = "gpslte_ob_start_scan"
        logEvent(eventName, mapOf("ps_product_type" to PsProductType.GPSLTE.productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnCancel.throttledClick { requireActivity().finish() }

        binding.llBtnBack.throttledClick { (listener as ActLteOnboarding).navigateBack() }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.observeLiveData(
            viewModel.networkListView,
            false,
            ScanCradleObserver(this, 2)
        )
        viewLifecycleOwner.observeLiveData(
            viewModel.provisionStateView,
            false,
            ScanCradleObserver(this, 1)
        )
        viewLifecycleOwner.observeLiveData(
            viewModel.bluetoothEnabledAlias,
            false,
            ScanCradleObserver(this, 0)
        )
    }

    companion object {
        /**
         * Scan timeout in milliseconds, passed to ProvisioningUseCase.queryWithTimeout.
         */
        const val PRODUCT_SCAN_INTERVAL = 30_000L

        fun newInstance() = ScanCradleFragment()
    }
}
