/*
 * Shows the PIN step of collar onboarding. It reads the mode and any current PIN from its
 * arguments, then sets the title and description and logs an analytics event for that mode. It
 * then hosts a PinInputFragment that receives the current input and, in create mode, a random
 * flag. The host is reached as PinEntryListener, resolved in onAttach. The cancel and OK buttons
 * go to PinSubmitClickListener, which gets this fragment. setControlsEnabled lets callers lock the
 * buttons and pickers, and needs onViewCreated to have run first because pinInputFragment is
 * lateinit.
 */
package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.FragSdtDialogInputPinCollarBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType

class PinSetupDialogFragment : HiltDoorActivity(), PinSetupHost {

    companion object {}

    private val bindingProperty = ViewBindingProperty(this, FragSdtDialogInputPinCollarBinding::inflate)
    private val binding: FragSdtDialogInputPinCollarBinding by bindingProperty

    // 0 = enter pin, 1 = incorrect pin, 2 = create pin
    @JvmField
    var pinMode: Int = 0
    /**
     * Null unless the arguments carry a value; it is passed on unchanged to the input fragment as
     * its current input.
     */
    private var currentPin: String? = null
    lateinit var pinInputFragment: PinInputFragment

    lateinit var listener: PinEntryListener

    /**
     * The collar the dialog was opened for, from the CONST_THING_NAME argument its host sets.
     */
    private val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME").orEmpty() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A ClassCastException results when neither the parent fragment nor the context implements
        // PinEntryListener.
        listener = (parentFragment as? PinEntryListener)
            ?: context as PinEntryListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // With no arguments the old pinMode is kept, and with no mode key it becomes 0; either
            // way the enter-PIN branch runs from the default.
            pinMode = it.getInt("frag_dialog_pin_mode", 0)
            currentPin = it.getString("frag_dialog_input_pin_collar_args_current_value", null)
        }
        val productType = PsProductType.FENBENO.productIdentifier
        // A mode outside 0 to 2 matches no branch, leaving the layout's own texts and logging no
        // event.
        when (pinMode) {
            0 -> {
                binding.title.text = getString(R.string.ONBOARDING_PIN_PRODUCT_KEY_TITLE)
                binding.description.text = getString(R.string.ONBOARDING_PIN_PRODUCT_KEY_DESCRIPTION)
                // thingName is read lazily on first use here; it calls requireArguments, so the
                // fragment needs an arguments bundle by this point.
                trackEvent(
                    "sdt_setup_product_enter_pin",
                    bundleOf(
                        "ps_product_type" to productType,
                        "ps_thing_name" to thingName
                    )
                )
            }
            1 -> {
                binding.title.text = getString(R.string.ONBOARDING_INVALID_PIN_PRODUCT_KEY_TITLE)
                binding.description.text = getString(R.string.ONBOARDING_INVALID_PIN_PRODUCT_KEY_DESCRIPTION)
                trackEvent(
                    "sdt_setup_product_incorrect_pin",
                    bundleOf(
                        "ps_product_type" to productType,
                        "ps_thing_name" to thingName
                    )
                )
            }
            2 -> {
                binding.title.text = getString(R.string.ONBOARDING_PIN_CREATE_PERSONAL_PIN)
                binding.description.text = getString(R.string.ONBOARDING_PIN_PRODUCT_KEY_DESCRIPTION)
                trackEvent(
                    "sdt_setup_product_create_pin",
                    bundleOf(
                        "ps_product_type" to productType,
                        "ps_thing_name" to thingName
                    )
                )
            }
        }

        // After recreation the child fragment manager already holds the tagged input fragment, and
        // reusing it keeps a second one from being added into the container.
        val restoredInput = childFragmentManager
            .findFragmentByTag(PinInputFragment::class.java.name) as? PinInputFragment
        pinInputFragment = restoredInput ?: PinInputFragment()
        val inputArgs = Bundle()
        inputArgs.putBoolean("frag_input_pin_args_use_random", pinMode == 2)
        inputArgs.putString("frag_input_pin_args_current_input", currentPin)
        // The bundle is set on a restored fragment too, so its random flag and current input
        // follow this dialog's present mode and PIN.
        pinInputFragment.arguments = inputArgs

        // The input fragment is added only when no restored one exists. It is tagged with its class
        // name so it can be looked up later.
        if (restoredInput == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, pinInputFragment, PinInputFragment::class.java.name)
                .commit()
        }

        // The second argument picks the variant: 1 (cancel through the collar listener) is wired
        // to cancel and 0 (submit the entered PIN) to ok.
        binding.cancel.setOnClickListener(PinSubmitClickListener(this, 1))
        binding.ok.setOnClickListener(PinSubmitClickListener(this, 0))
    }

    /** Enables or disables the cancel button, the OK button and the PIN pickers (off while a PIN is sent). */
    fun setControlsEnabled(cancelEnabled: Boolean, okEnabled: Boolean, pickersEnabled: Boolean) {
        binding.cancel.isEnabled = cancelEnabled
        binding.ok.isEnabled = okEnabled
        // Every picker gets the same enabled state; none is toggled on its own.
        pinInputFragment.pickers.forEach { it.isEnabled = pickersEnabled }
    }
}
