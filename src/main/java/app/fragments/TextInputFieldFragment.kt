/*
 * A dialog fragment that edits one text value taken from its arguments and hands the result back
 * to an ItemStore under the ARG_FIELD_TAG key. onAttach must run first: it picks the store and
 * fetches the optional FieldValidator for that tag. onViewCreated then fills the top bar and text
 * field from the arguments and validates the initial value. updateValidation and applyFieldState
 * share the validator and the ignoreInitialError flag. They decide the error text, the counter
 * colour, the field background and whether the confirm button is enabled.
 */
package app.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.authentication.FieldFocusListener
import app.base2.BaseDialogFragment
import app.ble.debug.BindingFactory
import app.config.PickerListener
import app.schedule.ui.TextChangeWatcher
import app.ui.binding.TextInputRowBinding
import app.ui.common.ViewBindingProperty
import app.util3.PetRequestBuilders
import extensions.animateVisibility
import extensions.fadeOutInvisible
import extensions.hideKeyboard
import extensions.subscribeThrottledClicks
import app.validation.FieldValidator
import net.rensatix.platform.R

class TextInputFieldFragment : BaseDialogFragment() {

    private lateinit var listener: ItemStore
    var validator: FieldValidator? = null
    private var ignoreInitialError = false

    private val bindingDelegate = ViewBindingProperty(this, BindingFactory(3))
    private val binding: TextInputRowBinding by bindingDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity. If the parent fragment is not an
        // ItemStore, the context cast throws ClassCastException.
        listener = (parentFragment as? ItemStore) ?: (context as ItemStore)
        // With no field tag the validator stays null. The counter is then turned off, and every
        // value counts as valid.
        requireArguments().getString("ARG_FIELD_TAG")?.let { fieldTag ->
            validator = listener.getItem(fieldTag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        val topBar = b.includedLayout
        topBar.title.text = requireArguments().getString("ARG_SCREEN_TITLE")

        val confirmButton = topBar.btnRight
        confirmButton.text = requireArguments().getString("ARG_BUTTON_MESSAGE")

        val backButton = topBar.btnBack
        backButton.animateVisibility()

        val dismissButton = topBar.btnLeft
        dismissButton.animateVisibility()

        confirmButton.animateVisibility()
        // The confirm button starts disabled and hidden; updateValidation below decides whether it
        // becomes enabled.
        confirmButton.isEnabled = false
        confirmButton.fadeOutInvisible()
        val initialValue = requireArguments().getString("ARG_VALUE")

        val description = requireArguments().getString("ARG_DESCRIPTION")
        b.description.setText(description)

        val hint = requireArguments().getString("ARG_HINT")
        val textField = b.etValue
        textField.hint = hint
        textField.setText(initialValue)

        // A missing flag counts as false.
        ignoreInitialError = arguments?.getBoolean("ARG_IGNORE_INITIAL_ERROR") ?: false

        validator?.let { v ->
            b.inputLayout.isCounterEnabled = true
            b.inputLayout.setLengthCounter(PickerListener(8, this))
            // A null maxLength gives a counter maximum of 0.
            b.inputLayout.setCounterMaxLength(v.maxLength()?.toInt() ?: 0)
        } ?: run {
            b.inputLayout.isCounterEnabled = false
        }

        // The initial text is validated at once. If ignoreInitialError is set and that text is
        // invalid, the error stays hidden and the confirm button stays disabled.
        updateValidation(initialValue)

        b.includedLayout.btnBack.subscribeThrottledClicks {
            requireActivity().hideKeyboard()
            dismissDialog(this)
        }

        b.includedLayout.btnRight.subscribeThrottledClicks {
            // With no field tag, pressing confirm writes nothing.
            requireArguments().getString("ARG_FIELD_TAG")?.let { fieldTag ->
                listener.putItem(fieldTag, binding.etValue.text.toString())
            }
        }

        b.etValue.addTextChangedListener(TextChangeWatcher(1, b, this))
        b.etValue.setOnFocusChangeListener(FieldFocusListener(this, b, 1))
    }

    fun updateValidation(value: String?) {
        val b = binding
        val errorCode = validator?.errorFor(value)
        val originalValue = requireArguments().getString("ARG_VALUE")
        val confirmButton = b.includedLayout.btnRight

        // Errors are hidden while ignoreInitialError is set. The flag is cleared only when a value
        // passes, so once a valid value has been seen, every later error is shown.
        if (errorCode == null || !ignoreInitialError) {
            ignoreInitialError = false
            val hasError = errorCode != null

            // Confirm needs no error and a value that differs from ARG_VALUE; for example, typing
            // the original text back leaves the button disabled.
            confirmButton.isEnabled = !hasError && value != originalValue

            // An error without a message resource becomes a single space, which keeps the error
            // non-null. A null value clears it.
            val errorText = errorCode?.messageResId?.let { getString(it) } ?: if (hasError) " " else null
            val inputLayout = b.inputLayout
            inputLayout.error = errorText
            inputLayout.endIconMode = if (hasError) -1 else 0

            val counterColor = ContextCompat.getColor(
                requireContext(),
                (if (hasError) R.color.errorRed else R.color.gray).toInt()
            )
            inputLayout.setCounterTextColor(ColorStateList.valueOf(counterColor))

            applyFieldState(binding.etValue.hasFocus(), hasError)
        } else {
            confirmButton.isEnabled = false
        }
    }

    fun applyFieldState(hasFocus: Boolean, hasError: Boolean) {
        val editText = binding.etValue
        when {
            // An error outranks focus, so a focused invalid field still gets the error background.
            hasError -> PetRequestBuilders.setErrorBackground(editText)
            hasFocus -> editText.setBackgroundResource(R.drawable.textbox_med_purple_default)
            else -> PetRequestBuilders.setNormalBackground(editText)
        }
    }

    companion object
}
