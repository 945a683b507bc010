/*
 * Runs the charging base check-and-update step of LTE onboarding through the activity-scoped
 * provisioning view model that other steps share. When the view is created, it starts a cradle
 * fetch for the thingName argument and forwards each provisioning state to the host listener. It
 * also wires buttons to the firmware update, retry, help center and a forced cradle check. The
 * host is resolved at attach, and leaving the view clears the view model's three disposable groups
 * so that work started here stops.
 */
package app.lte.onboarding

import app.util3.observeLiveData

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import app.ui.common.viewBinding
import extensions.subscribeThrottledClicks
import app.base.Base
import net.rensatix.platform.databinding.FragLteObChargingBaseUpdateBinding
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.data.models.PsProductType
import app.util3.openHelpCenter
import androidx.core.os.bundleOf

class ChargingBaseUpdateFragment : Base() {

    private val viewModel: PsLteProvisioningViewModel by activityViewModels()

    private val binding by viewBinding(FragLteObChargingBaseUpdateBinding::inflate)

    /**
     * Read lazily from the arguments that newInstance sets; a missing key gives orEmpty's result
     * instead of null.
     */
    private val thingName by lazy { requireArguments().getString("thingName").orEmpty() }
    private val bdid by lazy { requireArguments().getString("bdid").orEmpty() }
    @JvmField var host: ChargingBaseUpdateListener? = null

    /** True when the step was opened for the collar's initial OTA: back then steps back instead of leaving onboarding. */
    @JvmField val cradleNameLazy: Lazy<Boolean> = lazy { arguments?.getBoolean("CONST_UPDATE_TO_INIT_COLLAR_OTA") ?: false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity; if neither implements the
        // listener, the cast throws at attach.
        host = (parentFragment as? ChargingBaseUpdateListener) ?: (context as ChargingBaseUpdateListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor(this, "gpslte_ota_checking")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the callback is registered with viewLifecycleOwner, it is removed with the view;
        // while it is active, back is routed to the activity's navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (requireActivity() as ActLteOnboarding).navigateBack()
        }

        // Observation is scoped to the view's lifecycle owner, so states stop reaching the host
        // once the view is destroyed.
        viewLifecycleOwner.observeLiveData(viewModel.provisioningDataView, false) { state ->
            host?.onProvisioningStateChanged(state)
        }

        with(binding) {
            mcvFirmwareUpdate.subscribeThrottledClicks {
                CradleUtils.apkFirmwareUpdate(requireContext())
            }

            btnTryAgain.subscribeThrottledClicks {
                fetchLteCradle()
            }

            btnHelpCenter.subscribeThrottledClicks {
                (requireActivity() as ActLteOnboarding).openHelpCenter(PsProductType.GPSLTE)
            }
        }

        binding.btnDone.subscribeThrottledClicks {
            // bdid fills both the second and third parameters, and the named flags force the check
            // and ask it to send an event.
            viewModel.getCradleCheck(
                thingName, bdid, bdid, forceUpdate = true, sendEvent = true
            )
        }

        // This runs on every view creation, so coming back to this step from the back stack
        // fetches the base again.
        fetchLteCradle()
    }

    /**
     * The retry button uses this too; the fetch is keyed only by thingName.
     */
    fun fetchLteCradle() {
        viewModel.fetchLteCradle(thingName)
    }

    /**
     * Leaving the step ends what it started: the base's fetch and its polling while it updates
     * (scanDisposables), the provisioning wait (provisioningDisposables) and the status poll
     * (pollDisposables), which would otherwise post into lteStatus, the collar step's states.
     */
    override fun onDestroyView() {
        viewModel.scanDisposables.clear()
        viewModel.provisioningDisposables.clear()
        viewModel.pollDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** The charging base step for [thingName]; [isUpdate] marks the update-only entry (ChargingBaseUpdateScreen). */
        fun newInstance(thingName: String, isUpdate: Boolean) = ChargingBaseUpdateFragment().apply {
            // No bdid is put here, so instances made this way read bdid through orEmpty.
            arguments = bundleOf("thingName" to thingName, "CONST_UPDATE_TO_INIT_COLLAR_OTA" to isUpdate)
        }
    }
}
