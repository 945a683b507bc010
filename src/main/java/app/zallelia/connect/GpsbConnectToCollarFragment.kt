/*
 * Runs the connect-to-collar onboarding step. It observes the activity-scoped collar type, and its
 * back, Next and don't-see buttons drive the host activity. Next routes by the host view model: a
 * selected pet opens the pet choice, and otherwise whether a collar type is chosen picks between
 * the not-found help and new collar setup. The don't-see button picks a troubleshooting screen by
 * collar type.
 */
package app.zallelia.connect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.base2.logEventFor
import app.navigation.replaceFragment
import app.base.Base
import app.binding2.ChargeTroubleshootFragment
import app.schedule.ui.FunctionObserverAdapter
import app.zallelia.ui.GpsbCollarTroubleshootFragment
import app.zallelia.ui.newInstance
import app.zallelia.addpet.SetupCollarFragment
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding
import app.handlers.SettingsTabHost
import app.ble.debug.BindingFactory
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar

class GpsbConnectToCollarFragment : Base() {
    private val binding: FragGpsbVelnoNixConnectToCollarBinding by ViewBindingProperty(this, BindingFactory(17))
    /**
     * Defaults to false when there are no arguments or the flag is absent.
     */
    private val isReplacingBoundary by lazy {
        arguments?.getBoolean("CONST_IS_REPLACING_BOUNDARY", false) ?: false
    }

    /**
     * Shared with the host activity, so it is the same instance other activity-scoped fragments in
     * this flow observe.
     */
    private val viewModel: PsGpsbCollarTypeViewModel by activityViewModels()

    private lateinit var listener: ConnectionStateListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements ConnectionStateListener wins over the host; if neither
        // implements it, the cast throws.
        listener = parentFragment as? ConnectionStateListener
            ?: context as ConnectionStateListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEventFor("gpsb_ob_connect_collar")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.collarTypeData.observe(viewLifecycleOwner, FunctionObserverAdapter(16, SettingsTabHost(21, this)))
        // The button handlers assume the listener is ActGpsbConnectingCollar; any other
        // ConnectionStateListener makes these casts throw on click.
        binding.includedBack.llBtnBack.subscribeThrottledClicks {
            (listener as ActGpsbConnectingCollar).onBackPressedDispatcher.onBackPressed()
        }
        // Example: with no selected pet and isCollarTypeChosen true, Next opens
        // SetupCollarFragment for the host's current thing name.
        binding.btnNext.subscribeThrottledClicks {
            val collar = listener as ActGpsbConnectingCollar
            val selectedPet = collar.viewModel.selectedPet.value
            if (selectedPet != null) {
                // Passes the pet collar's own thingName, with false so the next screen shows the
                // pairing titles rather than the attach ones.
                collar.replaceFragment(ChoiceOfPetsFragment.newInstance(selectedPet.thingName, selectedPet, false))
            } else {
                if (!collar.viewModel.isCollarTypeChosen) {
                    // The lookup did not go through: the collar-not-found help.
                    collar.replaceFragment(CollarNotFoundFragment.newInstance())
                } else {
                    // No collar of that type on the base unit yet: pair a new one.
                    collar.replaceFragment(SetupCollarFragment.newInstance(collar.thingNameData.value))
                }
            }
        }
        binding.btnDontSee.subscribeThrottledClicks {
            val collar = listener as ActGpsbConnectingCollar
            // Replace fragment with troubleshooting options
            val fragment2 = if (collar.viewModel.collarType.value == PsCollarType.BLUE_LIPSTICK_COLLAR) {
                ChargeTroubleshootFragment()
            } else {
                GpsbCollarTroubleshootFragment.newInstance()
            }
            collar.replaceFragment(fragment2, allowStateLoss = true)
        }
    }

    companion object {
        /**
         * The flag is stored under the same key that isReplacingBoundary reads.
         */
        fun newInstance(isReplacingBoundary: Boolean) = GpsbConnectToCollarFragment().apply {
            arguments = bundleOf("CONST_IS_REPLACING_BOUNDARY" to isReplacingBoundary)
        }
    }
}
