/*
 * Runs the onboarding step that scans for the product over Bluetooth and hands the results to the
 * result list. View-model LiveData events drive the step: a scan request checks location and then
 * scans, a Bluetooth state change re-checks the step, and any scan result emission opens
 * ScanResultFragment. refreshProvisioning runs on every resume and on each Bluetooth change. It
 * either stops the scan and closes the onboarding, or schedules another check one second later.
 * Each scan or retry subscription goes into its own set, which is cleared before the next one
 * starts, and also into the view model's general disposables.
 */
package app.scf3.onboarding2

import androidx.fragment.app.activityViewModels
import app.scf3.onboarding.Scf3StepFragment as BaseFragment
import app.base2.BaseMqttActivity
import app.ble.BleProduct
import app.util3.createPermissionRationaleHelper
import app.util3.ioToMainObservable
import extensions.observeData
import app.util3.setOnClickAction
import app.util3.runIfLocationEnabled
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.databinding.FragScf3ObScanProductBinding
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import java.util.concurrent.TimeUnit

class ProvisioningFragment : BaseFragment<FragScf3ObScanProductBinding, ProvisioningHost>(ScfScanProductInflater) {
    /**
     * Scoped to the activity, so ScanResultFragment reads the same scan results and picked device.
     */
    val viewModel: PsScf3ProvisioningViewModel by activityViewModels()
    private val permissionHelper = createPermissionRationaleHelper(this)

    override fun bindViews() {
        val b = viewBinding
        b.btnCancel.setOnClickAction { activity?.finish() }
        // Does nothing if the host activity is not ActGalriZa.
        b.llBtnBack.onAction { (activity as? ActGalriZa)?.populateScanStep() }
    }

    override fun observeViewModel() {
        observeData(viewLifecycleOwner, viewModel.scanRequested, false) { checkLocationAndScan() }
        observeData(viewLifecycleOwner, viewModel.bluetoothState, false) { refreshProvisioning() }
        // Any emission opens the result list, whatever it holds. The listener must be ActGalriZa.
        observeData(viewLifecycleOwner, viewModel.scanResults, false) {
            (listener as ActGalriZa).navigateTo(ScanResultFragment.newInstance())
        }
        observeData(viewLifecycleOwner, viewModel.loading, false) { isLoading ->
            viewBinding.btnCancel.isEnabled = isLoading != true
        }
        // Both events go to ProvisioningObserver, told apart only by the number passed.
        observeData(viewLifecycleOwner, viewModel.deviceNotFoundEvent, false, ProvisioningObserver(this, 1))
        observeData(viewLifecycleOwner, viewModel.retryScanEvent, false, ProvisioningObserver(this, 3))
    }

    fun checkLocationAndScan() {
        val activity = requireActivity() as? BaseMqttActivity
        // If the host is not a BaseMqttActivity, no scan starts. The first lambda starts the scan
        // and the second finishes the activity.
        if (activity != null) {
            activity.runIfLocationEnabled({ startScan() }, { requireActivity().finish() })
        }
    }

    // Either stops scanning and closes the onboarding, or checks again after a short delay.
    fun refreshProvisioning() {
        // When true, the scan is stopped and the device list emptied before the activity finishes.
        if (viewModel.shouldFinish(false)) {
            val model = viewModel
            model.bleScanner.stopScan()
            model.discoveredDevices.value = ArrayList()
            (listener as ActGalriZa).finish()
        } else {
            val model = viewModel
            val retryDisposables = model.retryDisposables
            // Dropping the earlier retry subscription first means a resume and a Bluetooth change
            // close together leave one pending check, not two.
            retryDisposables.clear()
            val timer = Observable.timer(1L, TimeUnit.SECONDS)
            // Timer errors are ignored by the empty handler.
            val disposable = timer.ioToMainObservable().subscribe({ model.onRetryDelayElapsed() }, { })
            // The general set ends the timer with the view model. The retry set lets the next call
            // replace it.
            model.disposables.add(disposable)
            retryDisposables.add(disposable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the permission launcher along with the fragment.
        permissionHelper.launcher.unregister()
    }

    override fun onResume() {
        super.onResume()
        refreshProvisioning()
    }

    fun startScan() {
        val model = viewModel
        val context = requireContext()
        // Stops any running scan and clears the old results, so a new scan never mixes with the
        // previous one.
        model.bleScanner.stopScan()
        model.bleScanResults.value?.clear()
        val scanDisposables = model.scanDisposables
        // Clearing this CompositeDisposable disposes the previous scan subscription.
        scanDisposables.clear()
        val scan = model.bleScanner.scan(context, BleProduct.BELNELIX_3, 30000L).map(model::toScanResults)
        // Each emission is mapped with toScanResults and then passed to onScanResults. Errors go
        // to onScanError.
        val disposable = scan.ioToMainObservable().subscribe(model::onScanResults, model::onScanError)
        disposable.addTo(scanDisposables)
        disposable.addTo(model.disposables)
    }

    /** The fine-location request of this step (granted / denied / permanently denied actions). */
    val permissionRequester get() = permissionHelper

    /**
     * A plain field, not saved state, so a recreated fragment shows the disclosure again.
     */
    private var disclosureShown = false

    /** Bluetooth is on again: the step checks location and scans. */
    fun onBluetoothEnabled() = checkLocationAndScan()

    /** The first time the privacy disclosure comes before the request (action 5); after it the request itself (6). */
    fun startPermissionFlow() {
        // First call gives 5 and sets the flag. Every later call on this instance gives 6.
        val action = if (disclosureShown) 6 else 5
        disclosureShown = true
        OnboardingActionHandler(this, action).invoke()
    }

    /** An alert with [title] and [message]; its button runs [action]. */
    fun showAlert(type: alerts.AlertType, title: String, message: String, action: () -> Unit, requestCode: Int) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(net.rensatix.platform.R.string.retry) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the action runs, so a retry that opens a new
                // alert does not stack on this one.
                action()
            }
            .setNegativeButton(net.rensatix.platform.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** This app's page in the system settings, where a permanently denied permission is granted. */
    fun openAppSettings(context: android.content.Context) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(android.net.Uri.fromParts("package", context.packageName, null))
        startActivity(intent)
    }

    companion object {
        fun newInstance() = ProvisioningFragment()
    }
}
