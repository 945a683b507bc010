/*
 * Runs the collar-naming setup step. It reads an optional pet from the arguments and prefills the
 * name field. It then keeps the save button enabled only while the text is 2 to 50 characters
 * long. Validation runs once on the prefilled text and again on every edit. Saving forwards the
 * text and the pet to the CollarRenameListener resolved in onAttach.
 */
package app.fenbeno.setup

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragSdtCusNameCollarBinding
import net.rensatix.platform.viewmodels.fenbeno.customization.FragSDTNameCollarViewModel
import app.ui.common.ViewBindingProperty
import extensions.gone
import extensions.visible

class NameCollarFragment : NameCollarBaseFragment() {

    var listener: CollarRenameListener? = null

    /**
     * Its value is reported as ps_thing_name in onResume.
     */
    private val lazyName = lazy { "" }

    private val viewModel: FragSDTNameCollarViewModel by viewModels()

    val binding: FragSdtCusNameCollarBinding by ViewBindingProperty(this, FragSdtCusNameCollarBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? CollarRenameListener ?: context as CollarRenameListener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        sendAnalytics(
            "sdt_setup_naming",
            bundleOf(
                "ps_product_type" to PsProductType.FENBENO.productIdentifier,
                "ps_thing_name" to lazyName.value
            )
        )
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Null when there are no arguments or no "args_pet" entry, which selects the fallback
        // prefill below.
        val pet = arguments?.let { BundleCompat.getParcelable(it, "args_pet", PsModelPet::class.java) }

        with(binding) {

            etNameCollar.hint = getString(2131954262)
            // TextView applies this filter to setText too, so a long prefilled name is also cut to
            // 50 characters.
            etNameCollar.filters = arrayOf(InputFilter.LengthFilter(INPUT_MAX_LENGTH))
            viewModel.pet = pet
            // Prefill with a name derived from the pet, or fall back to the default collar name.
            viewModel.pet?.let {
                etNameCollar.setText(getString(2131954264, it.profile.name))
            } ?: etNameCollar.setText(2131954350)

            // Validates the prefill at once so the button and error state match the initial text
            // before any typing.
            val isValid = isNameValid()
            button.isEnabled = isValid

            if (isValid) {
                clearError()
            }
            button.setOnClickListener {
                // Sends the raw field text and the pet, which may be null.
                listener?.onCollarRenameSaved(etNameCollar.text.toString(), viewModel.pet)
            }

            // Re-runs validation on every edit. Only valid text clears the error, because
            // isNameValid shows it but never hides it.
            etNameCollar.addTextChangedListener {
                val valid = isNameValid()
                button.isEnabled = valid
                if (valid) {
                    clearError()
                }
            }
        }

    }

    /**
     * Besides answering, this shows the error when the text is invalid. For example, "A" has
     * length 1 < 2, so it returns false and shows the error.
     */
    fun isNameValid(): Boolean = with(binding) {
        isNameValid(etNameCollar.text.toString()).also {
            if (!it) showError()
        }
    }

    /**
     * Both bounds are inclusive: 2 characters pass, while 1 or 51 fail.
     */
    private fun isNameValid(name: String): Boolean = name.length >= INPUT_MIN_LENGTH && name.length <= INPUT_MAX_LENGTH

    /**
     * Switches the field to the error background and shows the error text.
     */
    private fun showError() =
        with(binding) {
            etNameCollar.setBackgroundResource(2131230854)
            tvNameCollarError.visible()
        }

    /**
     * Restores the normal background and hides the error text.
     */
    fun clearError() =
        with(binding) {
            etNameCollar.setBackgroundResource(2131230853)
            tvNameCollarError.gone()
        }

    companion object {
        private const val INPUT_MIN_LENGTH = 2
        private const val INPUT_MAX_LENGTH = 50
    }
}
