/*
 * Fills its message with the default fence name. A continue tap starts an OTA update for the thing
 * name on the activity-scoped provisioning view model and marks the activity busy. Every value
 * that progressSubjectView emits afterwards goes to the listener's clickedContinue, which leaves
 * navigation during the update to the listener. The thing name has to come from newInstance, since
 * it is read from the arguments.
 */
package app.zallelia.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.base2.logEvent
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.gpsb.defaultGpsbFenceName
import net.rensatix.platform.databinding.FragGpsbObUpdateAvailableBinding
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

/**
 * Tells the user that a firmware update is available for the collar and starts the update when
 * the user continues.
 */
class UpdateAvailableFragment : HiltFragmentBase3() {
    val viewModel by activityViewModels<PsGpsbProvisioningViewModel>()
    private lateinit var listener: UpdateAvailableListener
    private val binding: FragGpsbObUpdateAvailableBinding by ViewBindingProperty(this, FragGpsbObUpdateAvailableBinding::inflate)
    /**
     * Read lazily on the first tap; missing arguments or a missing key make the non-null assertion
     * throw NullPointerException.
     */
    private val thingName: String by lazy { arguments?.getString(BUNDLE_CONST_THING_NAME)!! }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is tried first, then the context; the context cast throws if neither
        // implements UpdateAvailableListener.
        listener =
            parentFragment as? UpdateAvailableListener
                ?: context as UpdateAvailableListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            messageText.text = getString(R.string.gpsb_update_available_label, defaultGpsbFenceName(requireContext()))
            btnUpdateAvailableContinue.subscribeThrottledClicks {
                viewModel.startOtaUpdate(thingName)

                setActivityBusy(isBusy = true)
            }
        }

        // Tied to viewLifecycleOwner, so emissions stop reaching the listener once the view is
        // destroyed.
        viewLifecycleOwner.observeLiveData(viewModel.progressSubjectView, false) {
            listener.clickedContinue(it)
        }
    }

    override fun onResume() {
        super.onResume()
        logEvent(screenName = "gpsb_ota_available")
    }

    companion object {
        internal const val BUNDLE_CONST_THING_NAME = "CONST_THING_NAME"

        /**
         * Provides a factory method to create new instances of the UpdateAvailableFragment
         */
        internal fun newInstance(thingName: String) =
            UpdateAvailableFragment().also { fragment ->
                val extras = bundleOf(BUNDLE_CONST_THING_NAME to thingName)
                // Fragment arguments are kept when the system recreates the fragment, so the thing
                // name survives recreation.
                fragment.arguments = extras
            }
    }
}
