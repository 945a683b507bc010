package gpsbonboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseFragment
import androidx.fragment.app.activityViewModels
import app.util3.observeLiveData
import app.zallelia.onboarding.GpsbUpdateResultFragment
import app.zallelia.velnonix.DispatchingLambda
import androidx.core.os.bundleOf
import net.rensatix.platform.databinding.FragCsdObUpdatingDoorBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * The GPS base unit's firmware update step: starts the update of the thing named by the
 * CONST_THING_NAME argument and shows its progress (DispatchingLambda kind 6), which opens the
 * result step once the update ends. Its view has the shape of frag_csd_ob_updating_door.
 */
class FirmwareProgressFragment : BaseFragment() {
    lateinit var listener: OtaCheckingListener

    val provisioningViewModel: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()

    val thingName: Lazy<String> = lazy { arguments?.getString("CONST_THING_NAME")!! }

    private var viewBinding: FragCsdObUpdatingDoorBinding? = null

    val binding: FragCsdObUpdatingDoorBinding
        get() = viewBinding!!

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
        val viewModel = provisioningViewModel.value
        if (savedInstanceState == null) {
            viewModel.startOtaUpdate(thingName.value)
        }
        observeLiveData(viewLifecycleOwner, viewModel.successLiveData, false, DispatchingLambda(6, this))
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

/** The result step of the base unit's firmware update: the onboarding's update result screen. */
object FirmwareResultFragment {
    fun newInstance(thingName: String?, deviceName: String?, success: Boolean): GpsbUpdateResultFragment =
        GpsbUpdateResultFragment.newInstance(success, false).apply {
            arguments?.putAll(bundleOf("CONST_THING_NAME" to thingName, "PRODUCT_NAME" to deviceName))
        }
}
