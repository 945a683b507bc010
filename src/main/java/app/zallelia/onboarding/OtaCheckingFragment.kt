package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base2.BaseFragment
import androidx.fragment.app.activityViewModels
import app.util3.observeLiveData
import app.zallelia.connect.NavigationBackCallback
import app.zallelia.velnonix.DispatchingLambda
import gpsbonboarding.FragGpsbObCheckForUpdatesBinding
import gpsbonboarding.OtaCheckingListener
import gpsbstates.CheckUpdatesInProgress
import gpsbstates.CheckUpdatesStates
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * The GPS base onboarding step that checks the base unit for a firmware update (also named
 * gpsbonboarding.CheckForUpdatesFragment). Its states are drawn by DispatchingLambda kind 2, its
 * buttons run NavigationAction, and back (NavigationBackCallback kind 4) leaves the onboarding.
 */
class OtaCheckingFragment : BaseFragment() {
    @JvmField
    var host: OtaCheckingListener? = null

    val listener: OtaCheckingListener?
        get() = host

    val provisioningViewModel: Lazy<PsGpsbProvisioningViewModel> = activityViewModels()

    private var binding: FragGpsbObCheckForUpdatesBinding? = null

    fun binding(): FragGpsbObCheckForUpdatesBinding = binding!!

    fun getThingName(): String = arguments?.getString(CONST_THING_NAME)!!

    fun thingName(): String = getThingName()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = parentFragment as? OtaCheckingListener ?: context as OtaCheckingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragGpsbObCheckForUpdatesBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(4, this))
        observeLiveData(viewLifecycleOwner, provisioningViewModel.value.checkUpdatesState, false, DispatchingLambda(2, this))
        if (savedInstanceState == null) {
            checkForUpdates()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the check running, then hands the base unit on to the firmware progress step, which
     * starts the update (PsGpsbProvisioningViewModel.startOtaUpdate) and opens the result step.
     */
    fun checkForUpdates() {
        val states = provisioningViewModel.value.checkUpdatesState
        states.value = CheckUpdatesInProgress
        states.value = CheckUpdatesStates.OpenFirmwareProgress
    }

    companion object {
        const val CONST_THING_NAME = "CONST_THING_NAME"

        fun newInstance(thingName: String) = OtaCheckingFragment().apply {
            arguments = bundleOf(CONST_THING_NAME to thingName)
        }
    }
}
