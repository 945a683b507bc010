/*
 * Handles each LiveData update for SdtSettingsFragment, with the branch chosen by the index given
 * at construction. Index 1 hands a loaded product to petProductViewModel and refreshes the list.
 * Index 2 takes the pet-product list and observes its first pet through a new index-0 callback,
 * which writes that pet into petLiveData. Index 3 refreshes when the pet changes. Indexes 4 and
 * above rebuild the sections but notify only particular rows, so the chain runs product, then pet
 * products, then pet, then refresh.
 */
package app.sdt.settings

import app.logging.Forest
import app.util3.observeLiveData
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

/**
 * Being both a Lambda and an (Any?) -> Unit lets an instance be passed straight to observeLiveData
 * as the observer.
 */
internal class SettingsCallback(private val fragment: SdtSettingsFragment, private val index: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    // Set once a newer linked-pet list has replaced the pet this instance observes.
    private var stale = false
    /**
     * The newest index-0 callback this index-2 instance created, kept so it can be marked stale
     * when the list changes.
     */
    private var petCallback: SettingsCallback? = null

    override fun invoke(event: Any?) {
        when (index) {
            0 -> {
                // Stale observers stay subscribed but drop their events, so only the newest first
                // pet reaches petLiveData.
                if (stale) return
                when (index) {
                    0 -> fragment.settingsViewModel.petLiveData.value = event as PsModelPet
                    else -> fragment.refreshSettingsList()
                }
            }
            1 -> {
                // A null product returns early, leaving the pet-product state unchanged.
                val product = event as PsSDTProduct? ?: return
                fragment.petProductViewModel.product = product
                fragment.petProductViewModel.loadPetProducts()
                fragment.refreshSettingsList()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val petProducts = event as List<PsPetProduct>
                // For example, if the first pet changes from A to B, A's callback is marked stale
                // before B's observer is added.
                petCallback?.stale = true
                if (petProducts.isNotEmpty()) {
                    val callback = SettingsCallback(fragment, 0)
                    petCallback = callback
                    // Only the first pet product's pet is followed; the rest of the list is
                    // ignored.
                    fragment.viewLifecycleOwner.observeLiveData(
                        fragment.petViewModel.observePetById(petProducts[0].petId),
                        false,
                        callback
                    )
                } else {
                    // An empty list clears the pet, which fires index 3 and refreshes the list.
                    fragment.settingsViewModel.petLiveData.value = null
                }
            }
            3 -> {
                // Here index is 3, so this always takes the else branch and refreshes the whole
                // list.
                when (index) {
                    0 -> fragment.settingsViewModel.petLiveData.value = event as PsModelPet
                    else -> fragment.refreshSettingsList()
                }
            }
            4 -> {
                fragment.context?.let { context ->
                    fragment.settingsViewModel.loadSections(context as ViewComponentManager.FragmentContextWrapper)
                    // A connection-strength change redraws only the bluetooth row; if that
                    // identifier has no row index, nothing is notified.
                    val bluetoothIndex: Int? = fragment.settingsViewModel.rowIndexByIdentifier["identifier_bluetooth_connection"]
                    bluetoothIndex?.let { rowIndex ->
                        try {
                            fragment.binding.rvSettings.adapter?.notifyItemChanged(rowIndex)
                        } catch (e: Exception) {
                            // Adapter exceptions are passed to Forest.broadcaster.infoThrowable instead of propagating
                            // out of the observer.
                            Forest.broadcaster.infoThrowable(e)
                        }
                    }
                }
            }
            else -> {
                fragment.context?.let { context ->
                    fragment.settingsViewModel.loadSections(context as ViewComponentManager.FragmentContextWrapper)
                    // A status change redraws only these three correction rows, and any identifier
                    // without a row index is skipped.
                    val identifiers: kotlin.collections.List<String> = listOf(
                        "identifier_correction_static",
                        "identifier_correction_tone",
                        "identifier_correction_vibrate",
                    )
                    identifiers.forEach { identifier: String ->
                        fragment.settingsViewModel.rowIndexByIdentifier[identifier]?.let { rowIndex ->
                            try {
                                fragment.binding.rvSettings.adapter?.notifyItemChanged(rowIndex)
                            } catch (e: Exception) {
                                Forest.broadcaster.infoThrowable(e)
                            }
                        }
                    }
                }
            }
        }
    }
}
