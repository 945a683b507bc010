/*
 * Closes the pet-type picker and commits the choice. It hides the picker panel, restores the other
 * rows and activity chrome, and shows the chosen type's text. It then stores that entry's species,
 * not the index, as profile.petType.
 */
package app.pet.edit

import app.ui.binding.PetEditBinding
import extensions.fadeIn
import extensions.fadeOutGone
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.views.pets.ActPetEdit

class PetTypePickerUpdater(private val binding: PetEditBinding, private val edit: ActPetEdit) :
    Function0<Unit> {
    override fun invoke() {
        binding.llPetsType.fadeOutGone()
        binding.tvPetType.fadeIn()
        binding.tvPetTypeSelected.fadeOutGone()
        binding.ivTypeChevron.fadeIn()
        edit.showImageTitles()
        binding.rlBtnPetName.fadeIn()
        binding.rlBreed.fadeIn()
        binding.rlGender.fadeIn()
        binding.rlBirthday.fadeIn()
        binding.rlWeight.fadeIn()
        edit.showDividers()
        edit.showBottomButtons()
        // The picker value must be a valid index into petTypes. It is read a second time below for
        // the species, and both reads give the same entry.
        val value = binding.petTypePicker.value
        val strings: Array<PsPetType> = edit.petTypes
        val item = strings[value]
        val text: String = item.Entry(edit).toString()
        binding.tvPetType.text = text
        val value2 = binding.petTypePicker.value
        val item2 = strings[value2]
        val species = item2.species
        edit.petToSave.profile.petType = species
        // Clearing the breed list before populateBreedChips drops any breeds picked under the
        // previous type, so the chips are rebuilt against an empty selection.
        edit.petToSave.profile.breed.clear()
        edit.populateBreedChips()
    }
}
