/*
 * Observer callback for PetsSettingsFragment whose index picks which LiveData value it handles: 0
 * takes the pet collar list, and any other index takes a Boolean. A list stops the refresh
 * spinner, swaps the loading bar for the list, replaces the fragment's items and submits an
 * adapter list whose first row is always the add pet entry. A false Boolean only stops the refresh
 * spinner; true does nothing.
 */
package app.pets.settings

import kotlin.jvm.functions.Function1
import gpsb.adapter.PsGpsbPetCollarAdapterElement
import app.dratavel.ViewType
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import gpsb.adapter.PetListAdapter as AdpGpsbPetCollarList

class PetListObserver(val index: Int, val owner: PetsSettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {


            0 -> {
                // Unchecked cast: a value that is not a List throws ClassCastException, and the
                // element types are not checked here.
                var pets = p1 as List<PsGpsbPetCollar>
                with(owner) {
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    binding.swipeRefresh.fadeInWithDefaults()
                    binding.pbLoadingContent.fadeOutWithOptions(false)
                    // Clearing first replaces the stored pets rather than appending to them, so
                    // repeated emissions do not duplicate entries.
                    items.clear()
                    items.addAll(pets)
                    (owner.binding.rvPetList.adapter as AdpGpsbPetCollarList).submitList(
                        listOf(
                            PsGpsbPetCollarAdapterElement(
                                ViewType.AddPet,
                                null
                            )
                        ) + pets.map {
                            // For example, two pets give three rows, an AddPet row followed by two
                            // CollarItem rows; an empty list still shows the AddPet row.
                            PsGpsbPetCollarAdapterElement(
                                ViewType.CollarItem,
                                it
                            )
                        })
                }
                return
            }

            else -> {
                // A null or non-Boolean value throws here.
                var event = p1 as Boolean
                with(owner) {
                    if (!event) {
                        if (binding.swipeRefresh.isRefreshing) {
                            binding.swipeRefresh.isRefreshing = false
                        }
                        return
                    }
                    return
                }
            }
        }
    }
}
