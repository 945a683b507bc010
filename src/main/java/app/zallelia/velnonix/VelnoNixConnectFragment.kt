/*
 * Shows the step asking the user to turn on the collar, with the pet's collar named in the
 * message, and routes its three buttons through the host ActGpsbVelnoNix. Next opens
 * VelnoNixSearchingFragment, "don't see" opens VelnoNixNoCollarFragment, and Back closes the whole
 * activity. The listener is resolved in onAttach, and every click handler then casts it to that
 * activity.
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
import net.rensatix.platform.databinding.FragGpsbVelnoNixConnectToCollarBinding
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

class VelnoNixConnectFragment : CollarBaseFragment() {

    private lateinit var listener: VelnoNixConnectListener

    /**
     * Read on first access; the arguments must hold a PsGpsbPetCollar under PET_MODEL_KEY, or the
     * !! throws.
     */
    private val collar: PsGpsbPetCollar by lazy { arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!! }
    private val binding: FragGpsbVelnoNixConnectToCollarBinding by ViewBindingProperty(this, FragGpsbVelnoNixConnectToCollarBinding::inflate)

    override fun onPrepareView() {
        binding.apply {
            message.text = getString(R.string.ble_turnon_n, collar.collarNameFormatted())
            includedBack.llBtnBack.bringToFront()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements the interface and falls back to the host
        // context; if neither implements it, the cast throws during attach.
        listener = parentFragment as? VelnoNixConnectListener ?: context as VelnoNixConnectListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onSetup() {
        binding.apply {
            btnNext.subscribeThrottledClicks {
                // Works only when the listener is the ActGpsbVelnoNix activity; any other
                // listener makes this cast throw.
                val parent = listener as ActGpsbVelnoNix
                // The name and collar come from the activity, not from this fragment's own collar
                // argument, and are passed on as the next fragment's arguments.
                val name = parent.petNameLookup
                val collar = parent.getPetCollar()
                ActGpsbVelnoNix.openFragment(parent, VelnoNixSearchingFragment().apply {
                    arguments = BundleUtils.createBundle(
                        "CONST_THING_NAME" to name,
                        "PET_MODEL_KEY" to collar
                    )
                }, false, 0)
            }
            btnDontSee.subscribeThrottledClicks {
                val parent = listener as ActGpsbVelnoNix
                val collar = parent.getPetCollar()
                ActGpsbVelnoNix.openFragment(
                    parent,
                    VelnoNixNoCollarFragment.newInstance(collar),
                    true,
                    0
                )
            }
            // Finishes the activity outright instead of dispatching a back press, so the earlier
            // pages are not revisited.
            includedBack.llBtnBack.subscribeThrottledClicks {
                (listener as ActGpsbVelnoNix).finish()
            }
        }
    }

    override fun onVisible() {
        logEvent(event = "gpsb_pets_delete_connect", bundle = createCollarArguments())
    }

    companion object {
        fun newInstance() = VelnoNixConnectFragment()
    }
}
