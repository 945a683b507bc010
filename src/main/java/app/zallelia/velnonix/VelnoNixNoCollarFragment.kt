/*
 * Shows the screen for a user who cannot see the collar, naming the collar in the message, and
 * offers to remove the pet anyway or to close. Remove opens the fragment built by
 * ThingNameFragmentFactory, using the pet name and collar taken from the host ActGpsbVelnoNix.
 * Close goes back through the activity's back dispatcher.
 */
package app.zallelia.velnonix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collar4.CollarBaseFragment
import app.coroutines2.BundleUtils
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableFromBundle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.databinding.FragGpsbVelnoNixDontHaveCollarBinding
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

class VelnoNixNoCollarFragment : CollarBaseFragment() {

    private lateinit var listener: VelnoNixNoCollarListener

    private val collar: PsGpsbPetCollar by lazy { arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!! }
    private val binding: FragGpsbVelnoNixDontHaveCollarBinding by ViewBindingProperty(this, FragGpsbVelnoNixDontHaveCollarBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? VelnoNixNoCollarListener ?: context as VelnoNixNoCollarListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onPrepareView() {
        binding.message.text = getString(R.string.ble_test_res5, collar.collarNameFormatted())
    }

    override fun onSetup() {
        binding.apply {
            btnRemove.subscribeThrottledClicks {
                val parent = listener as ActGpsbVelnoNix
                val name = parent.petNameLookup
                // Uses the activity's collar rather than the one in this fragment's arguments.
                val collar = parent.getPetCollar()
                val fragment = ThingNameFragmentFactory.newInstance(name, collar, false)
                ActGpsbVelnoNix.openFragment(parent, fragment, false, 0)
            }
            // Because it goes through onBackPressedDispatcher, any registered back callbacks run
            // before the default back handling, unlike the finish() calls on the other screens.
            btnClose.subscribeThrottledClicks {
                (listener as ActGpsbVelnoNix).onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onVisible() {
        logEvent(event = "gpsb_pets_delete_no_collar", bundle = createCollarArguments())
    }

    companion object {
        /**
         * Stores the collar under PET_MODEL_KEY, the same key the lazy collar property reads, so
         * an instance built here can fill in its message.
         */
        fun newInstance(petCollar: PsGpsbPetCollar) = VelnoNixNoCollarFragment().apply {
            arguments = BundleUtils.createBundle("PET_MODEL_KEY" to petCollar)
        }
    }
}
