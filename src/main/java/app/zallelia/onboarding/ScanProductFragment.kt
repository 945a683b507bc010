/*
 * Runs the scan step of onboarding: on each resume it checks provisioning, then asks for Bluetooth
 * permission and starts a scan in the activity-scoped view model. View model updates drive the
 * rest: provisioning changes rerun checkProvisioning, a hang-up shows the cancel-pairing screen,
 * and the first result of a non-empty list is reported to the listener once a scan has started.
 * Saved credentials end onboarding.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.Base
import delegates.FragmentViewBindingDelegate
import extensions.checkBluetoothPermissions
import extensions.observe
import extensions.onSingleClick
import extensions.registerPermissionLauncher
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragGpsbObScanProductBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class ScanProductFragment : Base() {
    private lateinit var listener: GpsbOnboardingListener

    /**
     * isResumed, scanStarted and timerStarted gate checkProvisioning and the result observer;
     * scanStarted becomes true only in startScan.
     */
    private var isResumed = false
    private var scanStarted = false
    private var timerStarted = false

    val viewModel: PsGpsbProvisioningViewModel by activityViewModels()
    private val permissionLauncher = registerPermissionLauncher()
    private val binding by FragmentViewBindingDelegate(this, FragGpsbObScanProductBinding::bind)

    fun checkPermissions() {
        // startScan runs from the first callback, while the second ends onboarding.
        checkBluetoothPermissions(
            requireActivity() as ActGpsbOnboarding,
            { startScan() },
            { listener.finishGpsbOnboarding() }
        )
    }

    fun checkProvisioning() {
        // Saved credentials end the flow after resetting provisioning. Otherwise startDone runs at
        // most once per instance: timerStarted is set true here and no shown path sets it back, so
        // later calls only repeat the credential check.
        if (viewModel.hasSavedCredentials(false)) {
            viewModel.resetProvisioning()
            listener.finishGpsbOnboarding()
        } else if (!timerStarted) {
            if (isResumed) {
                // On a resumed screen scanStarted is cleared, so results arriving before startScan
                // runs again are ignored.
                scanStarted = false
                timerStarted = false
            }
            timerStarted = true
            viewModel.startDone()
        }
    }

    fun startScan() {
        scanStarted = true
        viewModel.startScan(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        isResumed = false
        listener = (parentFragment as? GpsbOnboardingListener)
            ?: context as GpsbOnboardingListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        checkProvisioning()
        // Then the scan of this step (checkProvisioning cleared scanStarted), once Bluetooth may scan.
        checkPermissions()
        logEvent(
            "gpsb_ob_start_scan", mapOf(
                "ps_product_type" to PsProductType.GPSBASIC.productIdentifier
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        binding.btnCancel.onSingleClick {
            listener.finishGpsbOnboarding()
        }
        viewLifecycleOwner.observe(viewModel.provisioning, false) {
            checkProvisioning()
        }

        viewLifecycleOwner.observe(viewModel.provisioningException, false) { gpsbHangUp ->
            if (gpsbHangUp) {
                listener.showCancelPairing()
                viewModel.resetHangUp()
            }
        }

        // Results are ignored until startScan has set scanStarted; an empty list is skipped too.
        viewLifecycleOwner.observe(viewModel.provisioningResult, false) { results ->
            if (!scanStarted) return@observe
            if (results.isNotEmpty()) {
                listener.onFoundValidProduct(results.first())
            }
        }
    }

    companion object {
        fun newInstance() = ScanProductFragment()
    }
}
