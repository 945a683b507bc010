/*
 * Shows the devices found by the scan and lets the user pick one to set up. The list comes from
 * the activity-scoped provisioning view model, and tapping a row reports the device through
 * selectDevice. Continue posts the picked device to deviceSelected and opens DeviceSetupFragment.
 * The back button and system back both cancel provisioning before going back.
 */
package app.scf3.onboarding2

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.scf3.onboarding.Scf3StepFragment as BaseFragment
import app.scf3.onboarding3.DeviceSetupFragment
import extensions.observeData
import app.util3.setOnClickAction
import net.rensatix.platform.databinding.FragScf3ObScanResultBinding
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import app.devices2.DeviceListAdapter
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

class ScanResultFragment : BaseFragment<FragScf3ObScanResultBinding, ScanResultHost>(ScanResultBindingFactory) {

    private val viewModel: PsScf3ProvisioningViewModel by activityViewModels()

    /**
     * Lazy, so one callback object serves the fragment. It is registered with the view lifecycle,
     * so it is removed when the view is destroyed.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling itself first lets the dispatcher's onBackPressed reach the next
                // handler instead of calling this one again.
                isEnabled = false
                (listener as ActGalriZa).provisioningViewModel.cancelProvisioning()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun bindViews() {
        val b = viewBinding

        with(b) {
            btnBack.setOnClickAction {
                val onboarding = listener as ActGalriZa
                onboarding.provisioningViewModel.cancelProvisioning()
                onboarding.onBackPressedDispatcher.onBackPressed()
            }

            btnContinue.setOnClickAction {
                val selected = viewModel.pickedDevice
                // With nothing picked, Continue does nothing.
                if (selected != null) {
                    // postValue sets the value asynchronously, so navigation starts before
                    // observers see the device.
                    viewModel.deviceSelected.postValue(selected)
                    val onboarding = listener as ActGalriZa
                    onboarding.navigateTo(DeviceSetupFragment.newInstance())
                }
            }
        }
    }

    override fun observeViewModel() {
        observeData(viewLifecycleOwner, viewModel.scanResults, false) { results ->
            (viewBinding.rvDevices.adapter as DeviceListAdapter).submitList(results)
        }
    }

    override fun setupViews() {
        val recyclerView = viewBinding.rvDevices
        val adapter = DeviceListAdapter(viewModel::selectDevice)
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, backCallback)
    }

    companion object {
        fun newInstance() = ScanResultFragment()
    }
}
