/*
 * Closes the gender picker and commits its choice. It hides the picker panel and the
 * selected-state text, and fades the other form rows, the chevron and the activity chrome back in.
 * It then shows the chosen gender's text and stores the picker index itself, not a gender object,
 * in profile.gender.
 */
package app.pet.edit

import app.ui.binding.PetEditBinding
import extensions.fadeIn
import extensions.fadeOutGone
import net.rensatix.platform.data.models.pet.PsPetGender
import net.rensatix.platform.views.pets.ActPetEdit

class GenderPickerUpdater(private val binding: PetEditBinding, private val edit: ActPetEdit) :
    Function0<Unit> {
    override fun invoke() {
        binding.llGenderType.fadeOutGone()
        binding.tvGender.fadeIn()
        binding.ivGenderChevron.fadeIn()
        binding.tvGenderSelected.fadeOutGone()
        binding.rlBtnPetName.fadeIn()
        binding.rlBreed.fadeIn()
        binding.rlPetType.fadeIn()
        binding.rlBirthday.fadeIn()
        binding.rlWeight.fadeIn()
        edit.showBottomButtons()
        edit.showImageTitles()
        edit.showDividers()
        // The picker value must be a valid index into petGenders, or the lookup below throws.
        val value = binding.genderPicker.value
        val gender: PsPetGender = edit.petGenders[value]
        binding.tvGender.text = gender.Entry(edit).toString()
        edit.petToSave.profile.gender = binding.genderPicker.value
    }
}
