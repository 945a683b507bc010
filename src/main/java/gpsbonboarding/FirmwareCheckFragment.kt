package gpsbonboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import extensions.hideProgress
import extensions.showProgress
import gpsbstates.FirmwareUpdateStatus
import net.rensatix.platform.databinding.FragCsdObUpdatingDoorBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * The GPS base unit's firmware check: asks whether an update is available for the thing named
 * by the CONST_THING_NAME argument; DispatchingLambda kind 5 then opens the update or the result.
 */
class FirmwareCheckFragment : BaseFragment() {
    lateinit var listener: OtaCheckingListener

    val provisioningViewModel: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()

    val thingName: Lazy<String> = lazy { arguments?.getString("CONST_THING_NAME")!! }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? OtaCheckingListener ?: context as OtaCheckingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragCsdObUpdatingDoorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = provisioningViewModel.value
        // A result left from an earlier check is not shown again.
        viewModel.firmwareCheckResult.value = null
        observeLiveData(viewLifecycleOwner, viewModel.firmwareCheckResult, false) { result ->
            if (result != null) DispatchingLambda(5, this).invoke(result)
        }
        showProgress(false)
        viewModel.checkFirmware(thingName.value)
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }
}

/**
 * The GPS base unit's firmware update run inside the onboarding: starts the update of the thing
 * named by CONST_THING_NAME, keeps back from leaving while it runs, and reports the outcome
 * (DispatchingLambda kind 3) to the onboarding through onFirmwareFinished.
 */
class FirmwareUpdateFragment : BaseFragment() {
    lateinit var listener: OtaCheckingListener

    val provisioningViewModel: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()

    val thingName: Lazy<String> = lazy { arguments?.getString("CONST_THING_NAME")!! }

    /** Back does nothing while the update runs; removed once it ends. */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = Unit
    }

    private var viewBinding: FragCsdObUpdatingDoorBinding? = null

    fun viewModel(): PsGpsbProvisioningViewModel = provisioningViewModel.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? OtaCheckingListener ?: context as OtaCheckingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragCsdObUpdatingDoorBinding.inflate(inflater, container, false)
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        val viewModel = viewModel()
        if (savedInstanceState == null) {
            viewModel.updateStatus.value = FirmwareUpdateStatus.IN_PROGRESS
            viewModel.startOtaUpdate(thingName.value)
        }
        observeLiveData(viewLifecycleOwner, viewModel.successLiveData, false) { (percent, result) ->
            val binding = viewBinding ?: return@observeLiveData
            binding.tvProgress.text = "%d%%".format(percent)
            binding.progressIndicator.setProgressCompat(percent, true)
            if (result != null) {
                viewModel.updateStatus.value = if (result) FirmwareUpdateStatus.SUCCESS else FirmwareUpdateStatus.FAILED
            }
        }
        observeLiveData(viewLifecycleOwner, viewModel.updateStatus, false, DispatchingLambda(3, this))
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
