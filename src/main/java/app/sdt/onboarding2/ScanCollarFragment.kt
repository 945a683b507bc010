/*
 * Runs the collar search step of onboarding. It resets the view model's results when created,
 * starts a scan once the view is built, and copies each scan result into a local list that backs
 * the RecyclerView adapter. A scan first goes through the permission path: the BLE permission
 * request, an explanatory sheet when that cannot be requested, then a location check. Only after
 * that does the view model's BLE scan start. The scanning, results and not-found panels are
 * toggled as the state changes, and the selection rules decide whether Continue is enabled.
 */
package app.sdt.onboarding2

import adapters.ScanDeviceAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.ContextWrapper
import databinding.FragSdtObScanCollarBinding
import app.sdt.onboarding.BluetoothErrorFragment
import dialogs.ErrorCompanion
import app.either.Right
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import listeners.ScanListener
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.fenbeno.onboarding.PsSdtScanViewModel
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import camera.pipeline.ConfigHolder
import app.util3.addTo
import app.zallelia.util.ScanDevice
import app.zallelia.util.ScanStateConsumer
import app.scheduler.handler.SchedulerHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import utils.canRequestBlePermissions
import app.util3.isLocationEnabled
import app.util3.observe
import extensions.onClick
import extensions.animateVisibility
import app.ui.common.ViewBindingProperty
import app.onboarding.common.ErrorLocationFragment

class ScanCollarFragment : BaseScanCollarFragment(), ScanListener {
    lateinit var listener: ScanCollarListener

    val binding: FragSdtObScanCollarBinding by ViewBindingProperty(this, FragSdtObScanCollarBinding::inflate)
    val viewModel: PsSdtScanViewModel by viewModels()

    /**
     * This is the list handed to ScanDeviceAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps reading the same instance.
     */
    private val items = ArrayList<ScanDevice>()

    /** The devices listed on screen (the adapter's list). */
    val devices: ArrayList<ScanDevice>
        get() = items
    private val permissionLauncher = ConfigHolder(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements ScanCollarListener wins over the host. If neither
        // implements it, the cast throws ClassCastException.
        listener = parentFragment as? ScanCollarListener ?: context as ScanCollarListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new fragment instance starts from an empty result list. So the early return in
        // startScan only applies when the view is rebuilt for the same instance, for example when
        // it returns from the back stack.
        viewModel.mutableScanResults.value = Right(arrayListOf<ScanDevice>())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = binding.root

    override fun onResume() {
        super.onResume()
        logEvent("sdt_ob_product_search", mapOf(Pair("ps_product_type", PsProductType.FENBENO.getProductIdentifier())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { context ->
            binding.layoutResults.rvProducts.layoutManager = LinearLayoutManager(context);
            binding.layoutResults.rvProducts.adapter = ScanDeviceAdapter(context, this, items)
        }

        binding.btnScanAgain.setOnClickListener {
            onRescanClicked()
        }

        binding.btnClose.setOnClickListener {
            onExitClicked()
        }

        binding.layoutNotResults.btnRescan.onClick {
            onRescanClicked()
        }

        binding.layoutNotResults.btnNotResultsExitSetup.onClick {
            onExitClicked()
        }

        binding.layoutResults.btnContinue.onClick {
            onContinueClicked()
        }

        binding.layoutResults.btnExitSetup.onClick {
            onExitClicked()
        }

        // Both observers are bound to the view lifecycle. A scan trigger from the view model goes
        // through the permission path rather than scanning directly.
        viewLifecycleOwner.observe(viewModel.scanTrigger, false) { requestScanPermissions() }
        viewLifecycleOwner.observe(viewModel.scanResults, false) { onDevicesChanged(it) }

        // This is a non-restart start, so an existing non-empty result list is kept instead of
        // scanning again.
        startScan(false)
    }

    private fun onRescanClicked() {
        startScan(true)
    }

    /**
     * This, like the other casts of listener in this class, requires the listener to be the
     * ActSDTOnBoarding activity; otherwise the cast throws ClassCastException.
     */
    private fun onExitClicked() {
        (listener as ActSDTOnBoarding).finish()
    }

    private fun onContinueClicked() {
        // Connects to the selected collar (the connect step); with none selected nothing changes.
        SdtOnboardingClickAction(this, 2).invoke()
    }

    private fun onDevicesChanged(state: Any?) {
        // Anything other than a Right wrapping an ArrayList returns here and leaves the shown list
        // as it is; this covers an error, null or another type. Elements that are not ScanDevice
        // are dropped.
        val devices = ((state as? Right)?.value as? ArrayList<*>)?.filterIsInstance<ScanDevice>() ?: return
        items.clear()
        items.addAll(devices)
        setScanningVisible(false)
        // Example: two devices show the results panel and hide the not-found panel without
        // logging. Zero devices show the not-found panel and log its event.
        setResultsVisible(devices.isNotEmpty(), false)
        setNotResultsVisible(devices.isEmpty(), devices.isEmpty())
        // Passing null clears every selection except the automatic one for a single result, then
        // refreshes the title, Continue and the adapter.
        updateSelection(null)
    }

    fun requestScanPermissions() {
        // From API 28, the activity's BLE request is used only when canRequestBlePermissions
        // allows it. Otherwise an ErrorCompanion sheet is shown, and confirming it runs
        // registerPermissionCallbacks. Below 28, the activity request is always used.
        if (Build.VERSION.SDK_INT >= 28) {
            if (canRequestBlePermissions(this)) {
                (listener as ActSDTOnBoarding).requestBlePermissions(this) { checkLocationAndScan() }
            } else {
                val onConfirmed = { registerPermissionCallbacks() }
                val boarding = listener as ActSDTOnBoarding
                val dialog: ErrorCompanion = ErrorCompanion()
                dialog.onConfirm = { onConfirmed() }
                boarding.showBottomSheet(dialog)
            }
        } else {
            (listener as ActSDTOnBoarding).requestBlePermissions(this) { checkLocationAndScan() }
        }
    }

    private fun checkLocationAndScan() {
        val context = requireContext()
        // With location services off, a Bluetooth error sheet is shown instead of scanning. The
        // requireContext call above throws if the fragment is detached.
        if (!context.isLocationEnabled()) {
            (listener as ActSDTOnBoarding).showBottomSheet(BluetoothErrorFragment.newInstance(true))
        } else if (getContext() == null) {
            (listener as ActSDTOnBoarding).finish()
        } else {
            viewModel.startBleScan(requireContext())
        }
    }

    /** A tapped row becomes the selection (tapping it again clears it). */
    override fun onDeviceClicked(position: Int) {
        updateSelection(position)
    }

    /**
     * At most one row is selected. Every row is recomputed, and the tapped row turns on only if it
     * was off. Example with three rows and row 1 selected: tapping row 1 clears all, and tapping
     * row 2 selects just row 2. With a single row, that row stays selected whatever is tapped.
     */
    fun updateSelection(selected: Int?) {
        // A single result is always selected
        val selection = items.size == 1
        for (i in items.indices) {
            items[i].selected = (selection && i == 0) || (selected != null && selected == i && !items[i].selected)
        }

        // The title wording depends only on whether exactly one result exists, not on which row is
        // selected.
        if(selection) {
            binding.layoutResults.tvTitle.text = getString(R.string.ps_ob_s_title_general_found)
        } else {
            binding.layoutResults.tvTitle.text = getString(R.string.ps_ob_s_title_found)
        }

        // Continue needs at least one selected row. The adapter is then fully redrawn because
        // selection flags were changed in place on the shared list.
        binding.layoutResults.btnContinue.isEnabled = items.isNotEmpty()&& items.any { it.selected }
        binding.layoutResults.rvProducts.adapter?.notifyDataSetChanged()
    }

    fun startScan(restart: Boolean) {
        // When isFragmentAvailable is false, the call is only logged and nothing else happens.
        if (!isFragmentAvailable()) {
            Forest.i("fragment not available")
            return;
        }

        // Keep the current results unless a rescan was requested
        val results = viewModel.scanResults.value as? Right
        // Example: results holding 3 devices with restart false return here. Restart true, or an
        // empty or missing list, continues to a new scan.
        if (results != null) {
            val devices = results.value as ArrayList<*>?
            if (devices != null && devices.size > 0 && !restart) return
        }

        // All panels are first hidden without logging, then the scanning panel is shown. The
        // second round of calls logs the introduction and not-found events while keeping those two
        // panels hidden.
        setResultsVisible(visible = false, track = false)
        setNotResultsVisible(visible = false, track = false)
        setScanningVisible(visible = false)

        // Continue stays disabled until a new result list restores a selection.
        binding.layoutResults.btnContinue.isEnabled = false

        setNotResultsVisible(visible = false, track = true)
        setScanningVisible(visible = true)
        setResultsVisible(visible = false, track = true)

        val model = viewModel
        // Disposing the previous timer means repeated rescans leave at most one pending timer.
        model.scanTimer?.dispose()
        // After a one-second timer, the outcome is observed on SchedulerHolder's scheduler. It is
        // passed to a ScanStateConsumer built with 0 on success or 1 on error.
        val timer = Single.timer(1000L, TimeUnit.MILLISECONDS).observeOn(SchedulerHolder.getScheduler()).subscribeOn(Schedulers.io())
            .subscribe(ScanStateConsumer(model, 0), ScanStateConsumer(model, 1))
        // The timer is kept in scanTimer so the next start can cancel it, and it is also added to
        // the view model's disposables.
        model.scanTimer = timer
        timer.addTo(model.disposables)
    }

    /**
     * The first and third callbacks both continue to the location check. The second, taken on
     * denial, shows the not-found panel instead.
     */
    fun registerPermissionCallbacks() {
        permissionLauncher.requestPermissions(
            { checkLocationAndScan() },
            { onPermissionDenied() },
            { checkLocationAndScan() }
        )
    }

    private fun onPermissionDenied() {
        // Denial ends the search: the scanning panel hides, and the not-found panel shows with its
        // event logged.
        setScanningVisible(false)
        setNotResultsVisible(true, true)
    }

    private fun setResultsVisible(visible: Boolean, track: Boolean) {
        // The track flag only decides whether an analytics event is logged, whatever the value of
        // visible.
        binding.clytScanResults.animateVisibility(visible, visible)

        if(track) {
            logEvent("sdt_ob_introduction", mapOf(Pair("ps_product_type", PsProductType.FENBENO.getProductIdentifier())))
        }
    }

    private fun setNotResultsVisible(visible: Boolean, track: Boolean) {
        binding.clytNotResults.animateVisibility(visible, visible)

        if(track) {
            logEvent("sdt_setup_product_not_found", mapOf(Pair("ps_product_type", PsProductType.FENBENO.getProductIdentifier())))
        }
    }

    /** Shows the error panel (not-found) when the scan fails; see setNotResultsVisible. */
    fun setErrorVisible(visible: Boolean, track: Boolean) {
        setNotResultsVisible(visible, track)
    }

    /** 2: the scan failed, the result list is hidden; 3: devices were found, the list is shown. */
    fun showScanState(state: Int) {
        // Only the results panel reacts here: 3 shows it and every other value hides it. The
        // scanning and not-found panels are left untouched.
        setResultsVisible(state == 3, false)
    }

    /** Bluetooth is back on: the scan runs again (restart false keeps a non-empty result list). */
    fun updateScanState(restart: Boolean) {
        startScan(restart)
    }

    /** All checks passed (permission, location, Bluetooth): the BLE scan starts. */
    fun startScanIfReady() {
        // This skips the permission and location checks done in checkLocationAndScan and starts
        // the scan directly.
        viewModel.startBleScan(requireContext())
    }

    fun setScanningVisible(visible: Boolean) {
        binding.clytScanningProduct.animateVisibility(visible, visible)
    }

    companion object
}
