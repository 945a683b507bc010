/*
 * Shows the feeder's settings screen: it binds the ScrollCards layout, sends each card's clicks to
 * FeederSettingsAction and feeds two view-model streams into FeederObserver. The view model is
 * shared at activity scope, and the thing name comes lazily from the fragment arguments.
 * onViewCreated registers the observers before onResume runs, so the product and update streams
 * are being observed when onResume logs the visit and asks the view model to refresh the status.
 * The observer writes the latest product into selreTra, and the help-center action reads it from
 * there.
 */
package app.fragment.hilt

import app.base2.BaseFragment
import feeder.HiltFeederSettingsFragment as HiltBaseFragmentA
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import delegates.FragmentViewBindingDelegate
import androidx.core.os.bundleOf as createBundle
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import app.ui.binding.ScrollCardsBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import extensions.animateVisibility
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks

/**
 * Settings tab of the Smart Feed dashboard.
 */
class FeederSettingsFragment : HiltBaseFragmentA() {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments in that
     * activity see the same product and result streams.
     */
    val viewModel: PsSelreTraViewModel by activityViewModels()

    val binding: ScrollCardsBinding by ViewBindingProperty(this, BindingFactory(4))

    /**
     * Stays null until the first product value arrives through FeederObserver option 0; the
     * help-center click does nothing while it is null.
     */
    var selreTra: PsSelreTraProduct? = null

    /**
     * Read on first access only. It calls the option 8 action, which throws if the arguments have
     * no CONST_THING_NAME string.
     */
    val thingName: String by lazy {
        FeederSettingsAction(this, 8)() as String
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the view comes from the binding property.
        val view = binding.root
        return view
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just once, with the SELRETRA product identifier and the
        // thing name.
        logEvent(
            "smf_settings", createBundle(
                "ps_product_type" to PsProductType.SELRETRA.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
        // Each resume requests fresh status for this thing, and the result is delivered to the
        // observer registered in onViewCreated.
        viewModel.refreshDrsStatus(thingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActSmfDashboard).setToolbarTitle(getString(2131954503))

        binding.llVoiceAssistantContainer.animateVisibility(true, false, 8)
        // Each click builds a new action object with a fixed option, so no action state carries
        // over between clicks.
        binding.rlBtnFeederDetails.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 0)() }
        binding.rlBtnFeederPets.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 1)() }
        binding.rlBtnFeederPetLock.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 2)() }
        binding.rlBtnWifiNetwork.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 3)() }
        binding.mcvBtnAlexa.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 4)() }
        binding.rlBtnFeederNotifications.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 5)() }
        binding.rlBtnFeederDateTime.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 6)() }
        binding.mcvHelpCenter.subscribeThrottledClicks { FeederSettingsAction(this@FeederSettingsFragment, 7)() }

        // Option 0 expects PsSelreTraProduct values. Observing with viewLifecycleOwner ties
        // delivery to the view that the binding writes into.
        observeLiveData(
            viewLifecycleOwner,
            viewModel.observeDrsStatus(thingName),
            false,
            FeederObserver(this, 0)
        )

        // Option 1 makes the observer treat each update result as an ActivityState and close the
        // dashboard's progress dialog.
        observeLiveData(
            viewLifecycleOwner,
            viewModel.settingUpdateResult,
            false,
            FeederObserver(this, 1)
        )
    }
}
