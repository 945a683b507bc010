/*
 * Shows the result of removing a pet's collar, choosing text, icon, buttons and the logged event
 * from two flags in the arguments. On success the screen names the collar and the product, hides
 * Cancel, and Done sets RESULT_OK and finishes. On failure Done acts as try-again by dispatching
 * two back presses, and Cancel finishes without setting a result.
 */
package app.zallelia.velnonix

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collar4.CollarBaseFragment
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutWithOptions
import app.util3.getParcelableFromBundle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.data.models.gpsb.friendlyName
import net.rensatix.platform.databinding.FragGpsbVelnoNixRemovedBinding
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

class VelnoNixResultFragment : CollarBaseFragment() {

    private lateinit var listener: VelnoNixResultListener

    private val collar: PsGpsbPetCollar by lazy { arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!! }
    /**
     * Read only in the success branch of onPrepareView, so a failure result needs no ARGS_PRODUCT.
     */
    private val product: PsGpsbProduct by lazy { arguments?.getParcelableFromBundle("ARGS_PRODUCT", PsGpsbProduct::class.java)!! }
    /**
     * With no arguments at all this is false, so the failure layout is shown.
     */
    private val success: Boolean by lazy { arguments?.getBoolean("CONST_SUCCESS") ?: false }
    /**
     * Bundle.getBoolean returns false for a missing key, so the true default applies only when
     * there are no arguments; a bundle without CONST_COLLAR_FOUND gives false.
     */
    private val collarFound: Boolean by lazy { arguments?.getBoolean("CONST_COLLAR_FOUND") ?: true }

    private val binding: FragGpsbVelnoNixRemovedBinding by ViewBindingProperty(this, FragGpsbVelnoNixRemovedBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? VelnoNixResultListener ?: context as VelnoNixResultListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onPrepareView() {
        when (success) {
            true -> {
                binding.apply {
                    title.text = getString(R.string.removed_pet_title, collar.collarNameFormatted())
                    message.text = getString(R.string.removed_pet_message, collar.collarNameFormatted(), product.friendlyName(requireContext()))
                    btnDone.text = getString(R.string.removed_pet_button_done)
                    // Cancel is hidden on success and shown again on failure, where it is
                    // relabeled as the done action.
                    btnCancel.fadeOutWithOptions()
                }
            }

            false -> {
                binding.apply {
                    icon.setImageResource(R.drawable.ic_remove_collar_failure)
                    title.text = getString(R.string.removed_pet_failure_title)
                    message.text = getString(R.string.removed_pet_failure_message, collar.collarNameFormatted())
                    btnDone.text = getString(R.string.removed_pet_failure_button_try_again)
                    btnCancel.text = getString(R.string.removed_pet_failure_button_done)
                    btnCancel.fadeIn()
                }
            }
        }
    }

    override fun onSetup() {
        binding.btnDone.subscribeThrottledClicks {
            when (success) {
                true -> {
                    (listener as ActGpsbVelnoNix).apply {
                        // RESULT_OK is set only here; the Cancel button finishes without setting a
                        // result.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                false -> {
                    // Dispatches two back presses one after the other, and each can be handled by
                    // a registered callback or by the default back handling.
                    for (page in 0 until 2) {
                        (listener as ActGpsbVelnoNix).onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
        binding.btnCancel.subscribeThrottledClicks {
            (listener as ActGpsbVelnoNix).finish()
        }
    }

    override fun onVisible() {
        logEvent(
            event = when (success) {
                // success and collarFound together pick one of four events; for example,
                // success=true with collarFound=false logs gpsb_pets_delete_no_collar_success.
                true -> if (collarFound) "gpsb_pets_delete_success" else "gpsb_pets_delete_no_collar_success"
                false -> if (collarFound) "gpsb_pets_delete_error" else "gpsb_pets_delete_no_collar_error"
            },
            bundle = createCollarArguments()
        )
    }

    companion object {
        fun newInstance() = VelnoNixResultFragment()
    }
}
