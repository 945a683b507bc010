/*
 * Serves as one function object with several jobs for ChangeEventInfoFragment, and an integer
 * variant picks the job. The fragment's lazy properties read arguments through it, and its click
 * handlers either save the selection through the view model or open the add-pets screen.
 */
package activityfragments

import net.rensatix.platform.data.models.torsavo.PsScf3Cat
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType
import net.rensatix.platform.views.torsavo.dashboard.home.addpet.ActScf3AddPets
import net.rensatix.platform.viewmodels.torsavo.dashboard.updateEventPet
import net.rensatix.platform.viewmodels.torsavo.dashboard.updateEventWasteType

class ChangeEventInfoLambda(
    private val fragment: ChangeEventInfoFragment,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (variant) {
            0 -> requiredArgument("CONST_ACTIVITY_ID")
            // Variants 1 and 4 both go to runAction, which branches on the variant again and
            // returns Unit.
            1 -> runAction()
            2 -> fragment.arguments
                ?.getBoolean("CONST_CHANGE_WASTE")
                ?: false
            3 -> fragment.arguments?.getString("CONST_SELECTED_ITEM")
            4 -> runAction()
            else -> requiredArgument("CONST_THING_NAME")
        }

    private fun runAction() {
        if (variant == 1) {
            val viewModel = fragment.viewModel
            val state = viewModel.eventInfoState
            val selectedItem = state.value.selectedItem()

            // These checks fail silently, so a tap before the state is filled in does nothing.
            if (
                selectedItem == null ||
                state.value.thingName == null ||
                state.value.activityId == null
            ) return

            val item = selectedItem.data
            val repository = viewModel

            if (item is PsScf3Cat) {
                repository.updateEventPet(item.petId)
                return
            }
            // Anything that is not a cat is treated as a waste type. If the cast fails, a null
            // code is passed on.
            val wasteType = item as? PsScf3PetWasteType
            repository.updateEventWasteType(wasteType?.code)
        } else {
            val context = fragment.requireContext()
            val thingName = fragment.thingName.value as String
            fragment.startActivity(ActScf3AddPets.createIntent(context, thingName))
        }
    }

    /**
     * A missing argument throws a NullPointerException here, on the first access to the lazy
     * value.
     */
    private fun requiredArgument(key: String): String =
        fragment.arguments?.getString(key)!!
}
