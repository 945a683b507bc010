package belnelix.onboarding

import android.content.Context
import androidx.core.os.bundleOf
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ble.BleUuids
import app.callbacks.BackToDashSheet
import app.dispatch3.SwitchingObserver
import app.logging.Forest
import app.onboard.rx.LoggingConsumer
import app.onboard.rx.OnboardConsumer
import app.onboard.rx.ScanResultMapper
import androidx.core.text.HtmlCompat
import app.devices.ProvisioningUseCase
import app.ui.common.ViewBindingProperty
import io.reactivex.rxjava3.kotlin.addTo
import app.util3.ioToMainObservable
import app.util3.isBluetoothEnabled
import app.util3.isFineLocationGranted
import app.util3.isFragmentLocationEnabled
import app.util3.isLocationEnabled
import app.util3.observeIfPresent
import extensions.subscribeThrottledClicks
import camera.pipeline.ConfigHolder
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragScfObSearchingBinding
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import java.util.concurrent.TimeUnit

/**
 * Bottom sheet that runs the BelneLix BLE scan once the location and Bluetooth prerequisites
 * pass.
 */
class SearchingFragment : HiltBaseSheetFragment() {
    private val binding: FragScfObSearchingBinding by ViewBindingProperty(this, FragScfObSearchingBinding::inflate)
    val permissionLauncher = ConfigHolder(this)
    lateinit var listener: DashboardReconnectFragment

    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    private val viewModel: PsScfOnboardViewModel by activityViewModels()

    /**
     * From Android 9 (API 28), the fragment-level location check comes before the permission
     * check. Older releases go straight to the permission check.
     */
    fun checkLocationServices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (isFragmentLocationEnabled()) checkLocationPermission()
            else {
                // The listener must also be an ActScfOnboarding here, or this cast throws
                // ClassCastException.
                val onboarding = listener as ActScfOnboarding
                val action = SearchingAction(this, 5)
                onboarding.showBottomSheet(LocationErrorFragment().apply { listener = ConnectionFailure(onboarding, action) })
            }
        } else checkLocationPermission()
    }

    /**
     * Checks run in a fixed order: permission, fragment location, device location, then Bluetooth.
     * The scan starts only when all of them pass.
     */
    fun startSearch() {
        if (!requireContext().isFineLocationGranted()) {
            checkLocationServices()
        } else if (!isFragmentLocationEnabled()) {
            checkLocationServices()
        } else if (!requireContext().isLocationEnabled()) {
            (listener as ActScfOnboarding).enableMyLocation(this, true)
        } else if (!requireContext().isBluetoothEnabled()) {
            (listener as ActScfOnboarding).enableMyLocation(this, false)
        } else {
            // The scan runs in the set-up that hosts this step (ActScfOnboarding or the older ActBelneLixOnboarding); both share this view model.
            val onboarding = activity
            if (onboarding != null) {
                if (!viewModel.scanDisposables.isDisposed) {
                    viewModel.scanDisposables.clear()
                }
                Forest.log("RENSATIX LOGGER:-  BLE Start Scanning")
                val model = viewModel
                observeIfPresent(onboarding, model.scanState, SwitchingObserver(10, onboarding))
                val scanModel = viewModel
                scanModel.scanDisposables.clear()
                // Drop the devices of the previous scan
                if (scanModel.scanResults().size > 0) {
                    scanModel.scanResults().clear()
                }
                // Scans for 5000 ms, filtered to the BelneLix service UUIDs. Results are mapped
                // before the consumers get them on the main thread.
                val disposable = ProvisioningUseCase.queryWithTimeout(onboarding, BleUuids.belneLixServices, 5000L)
                    .flatMap(ScanResultMapper(scanModel, 1))
                    .ioToMainObservable()
                    .subscribe(OnboardConsumer(scanModel, 19), OnboardConsumer(scanModel, 20))
                // Kept in scanDisposables so cancelSearch or the next scan stops it, and also in
                // disposables.
                disposable.addTo(scanModel.scanDisposables)
                disposable.addTo(scanModel.disposables)
            }
        }
    }

    /**
     * Drops cached scan state and stops any running scan before navigating back.
     */
    fun cancelSearch() {
        ProvisioningUseCase.clearCaches()
        viewModel.scanDisposables.clear()
        (activity as? ActScfOnboarding)?.let {
            it.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun checkLocationPermission() {
        val action = SearchingAction(this, 6)
        val onboarding = listener as ActScfOnboarding
        if (!onboarding.isFineLocationGranted()) {
            onboarding.showBottomSheet(LocationErrorFragment().apply { listener = ConnectionFailure(action, onboarding) })
        } else action()
    }

    /**
     * Reads and resets isScanning. If no scan was running and handleFoundDevices(false) returns
     * false, a retry tick fires after one second. Otherwise the search is cancelled.
     */
    fun scheduleSearch() {
        val model = viewModel
        val wasScanning = model.isScanning
        model.isScanning = false
        if (!wasScanning && !viewModel.handleFoundDevices(false)) {
            val timerModel = viewModel
            // Disposing the previous timer keeps at most one tick pending.
            timerModel.searchTimer?.dispose()
            val timer = Observable.timer(1L, TimeUnit.SECONDS)
            val disposable = timer.ioToMainObservable().subscribe(OnboardConsumer(timerModel, 11), LoggingConsumer.LOG_ERROR)
            timerModel.disposables.add(disposable)
            timerModel.searchTimer = disposable
        } else {
            cancelSearch()
        }
    }

    /** Bluetooth came on while the search waited: the timed search starts again. */
    fun startScanTimeout() = scheduleSearch()

    /** The scan screen's cancel and back: the search stops and the step closes. */
    fun dismissScan() = cancelSearch()

    /** The permissions are granted: the remaining checks run and the scan starts. */
    fun checkBluetoothAndScan() = startSearch()

    /** Asks for the Bluetooth permissions through the launcher (PermissionAction's request). */
    fun requestBluetoothPermission() = PermissionAction(this, 6)()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the host context. The older set-up (ActBelneLixOnboarding) is
        // neither, so it sets no listener: its scan runs, the location/Bluetooth sheets below need one.
        listener = parentFragment as? DashboardReconnectFragment ?: context as? DashboardReconnectFragment ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        logEvent("scf_ob_start_scan", bundleOf("ps_product_type" to productIdentifier))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to viewLifecycleOwner so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackToDashSheet(24, this))
        binding.tvDescription.text = HtmlCompat.fromHtml(getString(R.string.searching_subtitle), 63)
        binding.btnScanCancel.subscribeThrottledClicks(SearchingAction(this, 0))
        binding.btnBack.subscribeThrottledClicks(SearchingAction(this, 1))
        observeIfPresent(this, viewModel.setupStatus, SwitchingObserver(11, this))
        scheduleSearch()
    }

    /** The onboarding view model, for NavigationBackCallback kind 24 (Java). */
    fun getViewModel(): PsScfOnboardViewModel = viewModel

    companion object {
        operator fun invoke() = SearchingFragment()
    }
}
