package app.ble.switchmap

import androidx.fragment.app.Fragment
import app.functional.Supplier
import net.rensatix.platform.views.pets.ActPetEdit

/**
 * The litter box's cat list "add a cat" tap (CatItemAdapter's placeholder item, DispatchLambda 20):
 * opens the pet editor for a new pet, as the other add-pet steps do.
 */
class Scf3AddPetAction(private val fragment: Fragment) : Supplier {
    override fun get2(): Any {
        fragment.startActivity(ActPetEdit.createIntent(fragment.requireContext(), null))
        return Unit
    }
}
