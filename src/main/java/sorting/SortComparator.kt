package sorting

import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Orders pets by id (kinds 8 and 9, the two sides of a pet-list comparison), so two lists holding
 * the same pets in another order sort the same.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<PsModelPet?> {
    override fun compare(a: PsModelPet?, b: PsModelPet?): Int = compareValues(a?.petId, b?.petId)
}
