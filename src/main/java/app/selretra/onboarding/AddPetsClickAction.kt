package app.selretra.onboarding

import net.rensatix.platform.views.pets.ActPetEdit

/**
 * Clicks of the feeder set-up's pets step: 0 the add-pet card opens the pet form for a new pet,
 * any other kind (Skip) goes on to the next step without pets.
 */
class AddPetsClickAction(private val fragment: AddPetsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.startActivity(ActPetEdit.createIntent(fragment.requireContext(), null))
            else -> fragment.openAddPetFragment()
        }
    }
}
