package app.selretra.onboarding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import app.util3.ListMappingKt as ListHelpers

/** Callbacks of [AddPetsFragment]: 0 takes a new pet list, any other value refreshes the screen. */
class ListUpdateHandler(@JvmField val fragment: AddPetsFragment, @JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * value is read only when id is 0 and must then be a List. Every path returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val list = value as List<*>
                // Only rebuild the shown pets when nothing is shown yet or the count changed
                if (fragment.pets.isEmpty() || fragment.pets.size != list.size) {
                    // A same-sized, non-empty list leaves pets untouched, even with different
                    // entries.
                    fragment.pets.clear()
                    fragment.pets.addAll(ListHelpers.transformList(list, ViewBindingFactory.obleDex) as Collection<PsModelPet>)
                    val adapter = fragment.binding.rvPets.adapter
                    // adapter!! throws NullPointerException if the recycler view has no adapter.
                    adapter!!.notifyDataSetChanged()
                }
            }
            else -> {
                // Data refreshes before views.
                fragment.refreshData()
                fragment.refreshViews()
            }
        }
        return Unit
    }
}
