package app.pet.edit

import net.rensatix.platform.R

/** Notices of the pet form, with the text each shows. */
enum class PetEditAction(val messageRes: Int) {
    IMAGE_MISSING(R.string.pet_edit_handler_text_add_photo)
}
