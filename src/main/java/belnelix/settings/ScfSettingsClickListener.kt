/*
 * Handles the clicks of the product settings screen, with the id fixed per view by the fragment: 0
 * opens the pet-count picker, 1 commits the picked count, 2 starts or saves a rename, and any
 * other id asks to remove the product. Opening and committing are mirror images, fading the same
 * views in opposite directions and swapping the toolbar title and save-button labels. Both edits
 * end in updateProductSettings2 on the fragment's view model, each sending a JSON object that
 * holds the one changed property.
 */
package belnelix.settings

import android.view.LayoutInflater
import android.view.View
import uiutils.CollarUiUtilsKt
import app.dialog.PsDialogView
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.showKeyboard
import com.google.gson.JsonObject
import net.rensatix.platform.R
import app.ui.binding.CardItemBinding
import net.rensatix.platform.views.rensatix.settings.ActSettings

class ScfSettingsClickListener(
    private val fragment: ScfSettingsFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> with(fragment) {
                with(binding) {
                    // Acts only while the picker is hidden, so a repeated tap while it is open
                    // does nothing.
                    if (llPetsNumberContainer.visibility == View.GONE) {
                        llPetsNumberContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                        llPetsNumberContainer.fadeIn()
                        ivNumberOfPetsChevron.fadeOutGone()
                        tvPetsCount.fadeOutGone()
                        tvPetsCountSelected.fadeIn()
                        // The picker covers 1 to 20 pets and starts at the count currently shown;
                        // that text must parse as an integer, or toInt throws
                        // NumberFormatException.
                        numberPicker.minValue = 1
                        numberPicker.maxValue = 20
                        numberPicker.value = tvPetsCount.text.toString().toInt()
                        CollarUiUtilsKt.bindNumberPickerWithSuffix(numberPicker, numberPickerContainer)
                        llNameContainer.fadeOutGone()
                        llBottomContainer.fadeOutGone()
                        (activity as ActSettings).binding.titleText.text = requireContext().getString(R.string.scf_number_of_pets)
                        (activity as ActSettings).binding.btnToolbarSave.text =
                            requireContext().getString(R.string.scf_done)
                    }
                }
            }
            1 -> with(fragment) {
                with(binding) {
                    // Example: picking 3 shows "3" in tvPetsCount and sends {"numberOfPetsUsing":
                    // 3}.
                    numberPicker.value.let { numberOfPetsUsing ->
                        tvPetsCount.text = numberOfPetsUsing.toString()
                        // Marks the container not important for accessibility as it hides, undoing
                        // the YES set when it opened.
                        llPetsNumberContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                        llPetsNumberContainer.fadeOutGone()
                        ivNumberOfPetsChevron.fadeIn()
                        tvPetsCount.fadeIn()
                        tvPetsCountSelected.fadeOutGone()
                        llNameContainer.fadeIn()
                        llBottomContainer.fadeIn()
                        (activity as ActSettings).binding.titleText.text = requireContext().getString(R.string.belnelix_label)
                        (activity as ActSettings).binding.btnToolbarSave.text =
                            requireContext().getString(R.string.scf_edit)

                        val data = JsonObject().apply {
                            addProperty("numberOfPetsUsing", numberOfPetsUsing)
                        }

                        // Only the changed property is sent, keyed by the fragment's thingName.
                        productViewModel.value.updateProductSettings2(
                            thingName,
                            data
                        )
                    }
                }
            }

            2 -> with(fragment) {
                with(binding) {
                    // The title's visibility tells which mode the row is in: visible means not
                    // editing, so this tap starts editing; otherwise the tap saves.
                    if (tvProductTitle.visibility == View.VISIBLE) {
                        tvProductTitle.fadeOutGone()
                        tvProductName.fadeOutGone()
                        ivRenameChevron.setImageResource(2131231248)
                        etRenameProduct.fadeIn()
                        etRenameProduct.setText(tvProductName.text.toString())
                        // Puts the cursor after the prefilled name before focusing and raising the
                        // keyboard.
                        etRenameProduct.setSelection(etRenameProduct.length())
                        etRenameProduct.requestFocus()
                        etRenameProduct.showKeyboard()
                    } else saveProductName()
                }
            }

            else -> with(fragment) {
                val dialogBinding = CardItemBinding.inflate(
                    LayoutInflater.from(this.context)
                )

                val buttonDialog = PsDialogView(
                    requireContext(),
                    dialogBinding.root as android.widget.RelativeLayout
                ).apply {
                    setContent(
                        requireContext().getString(R.string.scf_remove_belnelix),
                        requireContext().getString(R.string.scf_remove_product_description),
                        requireContext().getString(R.string.ps_remove)
                    )

                    // The icon tap is given a do-nothing callback.
                    setIconClickListener(NoOpAction)

                    // Removal runs only from the dialog's button, asking the view model to remove
                    // the product by thingName.
                    setButtonClickListener {
                        productViewModel.value.removeProduct(thingName)
                    }
                }.create(
                    showTextIcon = true,
                    showCard = false
                )
                buttonDialog.show()
            }
        }
    }
}

/** The remove dialog built and held by PsDialogView (its showDialog(cancelable, fullWidth)), under the name this listener calls. */
private fun PsDialogView.create(showTextIcon: Boolean, showCard: Boolean) = showDialog(showTextIcon, showCard)
