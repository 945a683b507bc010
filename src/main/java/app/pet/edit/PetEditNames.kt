package app.pet.edit

import android.view.View
import app.dialog.AlertDialogBuilder
import databinding.ActPetEditBinding
import databinding.LayoutToolbarBinding
import net.rensatix.platform.R
import net.rensatix.platform.views.pets.ActPetEdit
import java.util.Locale

/** The weight's decimal picker holds hundredths: 5 shows as "05". */
object DecimalLabelFormatter : (Int) -> String {
    override fun invoke(value: Int): String = String.format(Locale.getDefault(), "%02d", value)
}

/**
 * The pet form's dialogs, set up on the builder ActPetEdit.runWithDialog shows: 15 the form is incomplete, 16 no pet
 * type for the breed list yet, 14 / 10 camera or library for the profile / background image, 1 delete the pet.
 */
class DispatchLambda(private val activity: ActPetEdit, private val kind: Int) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        when (kind) {
            1 -> {
                builder.setTitle("Warning")
                builder.setMessage("Are you sure you want to delete this pet?")
                builder.setPositiveButton(android.R.string.ok) { _, _ -> activity.deleteEditedPet() }
                builder.setNegativeButton(R.string.cancel, null)
            }
            10, 14 -> {
                val isProfile = kind == 14
                builder.setTitle(R.string.pet_edit_handler_choose_photo)
                builder.setItems(arrayOf("Camera", activity.getString(R.string.choose_from_library))) { _, which ->
                    if (which == 0) activity.launchCamera(isProfile) else activity.launchGallery(isProfile)
                }
            }
            16 -> {
                builder.setTitle(R.string.error)
                builder.setMessage("Please select a pet type")
                builder.setPositiveButton(android.R.string.ok, null)
            }
            else -> {
                builder.setTitle(R.string.error)
                builder.setMessage(R.string.pet_info_check)
                builder.setPositiveButton(android.R.string.ok, null)
            }
        }
    }
}

/** The form's save button: the toolbar's right button. */
val ActPetEditBinding.saveButtonLayout: LayoutToolbarBinding get() = includedToolbar

val LayoutToolbarBinding.btnSave: View get() = btnRight
