/*
 * Lets the user name a device during onboarding and saves the name through the shared customise
 * view model. When the "args_name" argument holds a non-blank name, the field is prefilled with
 * it. Input is capped at 50 characters, and the save button is enabled only while the name length
 * passes isNameLengthValid. On save, nameDevice runs, and only a Right result from nameSettings
 * tells the listener the name was saved. Back ends the whole flow through the listener.
 */
package app.prirobex.customise

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.ui.binding.LinearButtonEditBinding
import app.ui.common.ViewBindingProperty
import extensions.addTextChangedCallback
import app.util3.isNameLengthValid
import app.util3.setErrorBackground
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel

class DeviceNameFragment : SettingsInjectableFragment() {

    private val binding: LinearButtonEditBinding by ViewBindingProperty(this, ViewBindingFactory(4))
    private val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    lateinit var listener: DeviceNameListener

    /**
     * Nullable, since the "args_name" argument is optional. thingName, on the next line, throws if
     * "CONST_THING_NAME" is missing.
     */
    private val existingName by lazy(ThingNameArgProvider(this, 0))
    private val thingName by lazy(ThingNameArgProvider(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority; a host that implements neither listener makes the cast
        // throw at attach.
        listener = parentFragment as? DeviceNameListener ?: context as DeviceNameListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "csd_ob_naming",
            bundleOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back ends the whole flow through the listener instead of popping this step.
            listener.finishFlow()
        }

        // Typed or pasted text is cut off at 50 characters.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        // A blank existing name leaves the field empty instead of filling in whitespace.
        existingName?.run {
            if (this.isNotBlank()) this else null
        }?.let {
            binding.input.setText(it)
        }

        binding.run {
            val checkInputLength: String = input.text.toString()
            // An empty field counts as valid at first, but once the text changes, only
            // isNameLengthValid decides. For example, a prefilled name that fails the check
            // disables the button and shows the error background.
            val isValid = checkInputLength.isEmpty() || isNameLengthValid(checkInputLength)
            button.isEnabled = isValid
            if (!isValid) {
                setErrorBackground(input)
            }
            input.addTextChangedCallback {
                val input = input.text.toString()
                button.isEnabled = isNameLengthValid(input)
            }
        }

        binding.button.setOnClickListener {
            val input = binding.input.text.toString()
            // There is no further check here; the enabled state of the button is the only gate.
            viewModel.nameDevice(input)
        }
        // Only a Right result moves the flow on; any other result leaves the screen as it is.
        viewModel.nameSettings.observe(viewLifecycleOwner) { if (it is app.either.Right) listener.onNameSaved() }
    }

    companion object
}
