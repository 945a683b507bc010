/*
 * Closes the weight picker and commits its three wheels. After hiding the panel and restoring the
 * other rows and chrome, it resolves the unit label. It then joins the whole and decimal wheels
 * into one number, stores the number and unit in the profile, and shows both in tvWeight.
 */
package app.pet.edit

import app.ui.binding.PetEditBinding
import extensions.fadeIn
import extensions.fadeOutGone
import net.rensatix.platform.data.models.pet.PSPetWeight
import net.rensatix.platform.views.pets.ActPetEdit
import java.util.Locale

class WeightPickerUpdater(private val binding: PetEditBinding, private val edit: ActPetEdit) :
    Function0<Unit> {
    override fun invoke() {
        binding.llWeightType.fadeOutGone()
        binding.tvWeight.fadeIn()
        binding.ivWeightChevron.fadeIn()
        binding.tvWeightSelected.fadeOutGone()
        binding.rlBtnPetName.fadeIn()
        binding.rlBreed.fadeIn()
        binding.rlPetType.fadeIn()
        binding.rlGender.fadeIn()
        binding.rlBirthday.fadeIn()
        edit.showBottomButtons()
        edit.showImageTitles()
        edit.showDividers()
        val value = binding.weightUnitPicker.value
        // The unit is looked up by value through findPetWeightByValue, which may return null. That
        // null is handled below.
        val petWeight = PSPetWeight.findPetWeightByValue(value)

        // Falls back to the metric unit when no weight or label matches the picker value
        val label = petWeight?.label
        if (label != null) {
            edit.pendingText = label
        } else {
            val metric: PSPetWeight = PSPetWeight.METRIC
            edit.pendingText = metric.label
        }
        val weightText = String.format(
            Locale.ROOT,
            "%d.%02d",
            binding.weightIntegerPicker.value,
            binding.weightDecimalPicker.value
        )
        val double = weightText.toDouble()
        // lastWeight is set first, and profile.weight is then copied from it, so both hold the
        // same value.
        edit.lastWeight = double
        val petToSave = edit.petToSave
        val profile = petToSave.profile
        profile.weight = edit.lastWeight
        val petToSave2 = edit.petToSave
        val profile2 = petToSave2.profile
        val pendingText = edit.pendingText
        profile2.unit = pendingText
        // The displayed unit text is taken from petWeights by picker index. This is a separate
        // lookup from the stored unit label resolved above. The number keeps the dot-separated
        // text built earlier, even under the default locale.
        val formattedWeight = String.format(
            Locale.getDefault(),
            "%s %s",
            weightText,
            edit.petWeights.get(binding.weightUnitPicker.value).Entry(edit)
        )
        binding.tvWeight.text = formattedWeight
    }
}
