/*
 * Shows a bottom sheet for editing a collar name, prefilled from the fragment arguments. It keeps
 * the host activity's save button enabled only while the name is 2 to 50 characters long and
 * differs from the selected product's friendlyName. onAttach resolves the listener, and
 * updateSaveButton casts that listener to ActSDTSettingsEditCollarName to reach the button.
 * onViewCreated sets the input type and value first, then the initial button state, and only then
 * attaches the text watcher.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.common.ViewBindingProperty
import app.ui.listeners2.TextChangedWatcher
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragSdtSettingsNameCollarBinding
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditCollarName

class CollarNameFragment : HiltBottomSheetFragmentBase() {
    /** The network monitor Hilt field injection sets (HiltBottomSheetFragmentBase.inject()). */
    @JvmField var networkMonitor: app.mqtt.NetworkMonitor? = null


    companion object {
        private const val MIN_NAME_LENGTH = 2
        private const val MAX_NAME_LENGTH = 50

        const val INPUT_TYPE = "args_input_type"
        const val INPUT_VALUE = "args_input_value"
    }

    val binding: FragSdtSettingsNameCollarBinding by ViewBindingProperty(this, FragSdtSettingsNameCollarBinding::inflate)
    private val tabSettingsViewModel: FragTabSettingsViewModel by activityViewModels()

    lateinit var listener: CollarNameListener

    /**
     * Null when the argument is 0 or missing, so the field keeps its layout input type.
     */
    val inputType: Int? by lazy(ArgumentProvider<Int?>(this, 0))
    private val inputValue: String? by lazy(ArgumentProvider<String?>(this, 1))

    /**
     * Example: a friendlyName of "Rex" with the text "Rex" has a valid length, so the error is
     * cleared, but the button is disabled because the name is unchanged. With no selected product,
     * length alone decides.
     */
    fun updateSaveButton() {
        var isEnabled = isValidLength()
        if (isEnabled) {
            clearError()
            tabSettingsViewModel.selectedProduct.value?.let { product ->
                isEnabled = product.friendlyName != binding.etNameCollar.text.toString()
            }
        }
        ((listener as ActSDTSettingsEditCollarName).getBinding().inner.buttonView as MaterialButton).apply {
            this.isEnabled = isEnabled
        }
    }

    /**
     * Shows the error when the length is invalid but never hides it; updateSaveButton hides it
     * through clearError. Example: "A" has length 1, so the error is shown and false is returned.
     */
    fun isValidLength(): Boolean {
        val textLength = binding.etNameCollar.text.toString().length
        return when {
            textLength !in MIN_NAME_LENGTH..MAX_NAME_LENGTH -> {
                binding.etNameCollar.setBackgroundResource(R.drawable.bg_edit_text_error)
                binding.tvNameCollarError.fadeInWithDefaults()
                false
            }
            else -> true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements CollarNameListener wins; otherwise the host context
        // must implement it, or the cast throws.
        listener = parentFragment as? CollarNameListener
            ?: context as CollarNameListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etNameCollar.filters = arrayOf(InputFilter.LengthFilter(MAX_NAME_LENGTH))
        inputType?.let { type ->
            binding.etNameCollar.inputType = type
        }
        inputValue?.let { value ->
            binding.etNameCollar.setText(value)
        }
        // Runs before the watcher is added, so the prefilled text sets the initial button and
        // error state without firing the watcher.
        updateSaveButton()
        binding.etNameCollar.addTextChangedListener(TextChangedWatcher(9, this))
    }

    fun clearError() {
        binding.tvNameCollarError.fadeOutWithOptions(false)
        binding.etNameCollar.setBackgroundResource(R.drawable.bg_edit_text)
    }
}
