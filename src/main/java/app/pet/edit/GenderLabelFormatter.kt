/*
 * Turns an index, passed as an untyped Int, into the text of that entry of edit.petGenders. A
 * non-Int or out-of-range value throws.
 */
package app.pet.edit

import net.rensatix.platform.data.models.pet.PsPetGender
import net.rensatix.platform.views.pets.ActPetEdit

class GenderLabelFormatter(private val edit: ActPetEdit) :
    Function1<Any?, String> {
    override operator fun invoke(p1: Any?): String {
        val value: Int = p1 as Int
        val strings: Array<PsPetGender> = edit.petGenders
        return strings[value].Entry(edit).toString()
    }
}
