package helpers

import app.util3.ListMappingKt

/** Pet lists as the pickers show them. */
object PetLists {
    /** [pets] ordered by the key [order] gives each one (ListMappingKt.transformList). */
    fun sorted(pets: List<*>, order: (Any?) -> Any?): List<*> = ListMappingKt.transformList(pets, order) as List<*>
}
