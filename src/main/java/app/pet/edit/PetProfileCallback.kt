/*
 * Handles values from ActPetProfile's streams, with caseIndex choosing the handling: index 0
 * receives the pet, and any other index refreshes the product statuses.
 */
package app.pet.edit

import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.pets.ActPetProfile
import timber.log.Timber

/**
 * Lambda callbacks for ActPetProfile observables
 */
class PetProfileCallback(val profile: ActPetProfile, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when(caseIndex) {
            0 -> {
                // A null pet closes the screen, and a pet equal to the current one is ignored, so
                // its details are not bound again.
                val pet = item as PsModelPet?
                if (pet == null) {
                    profile.finish()
                } else if (profile.mPet != pet) {
                    profile.mPet = pet
                    try {
                        profile.bindPetDetails()
                    } catch (ex: NullPointerException) {
                        Timber.d(ex)
                        profile.finish()
                    }
                }
            }
            else -> {
                if (profile.productSummaryItems.isNotEmpty()) {
                    profile.updateProductStatuses(false)
                }
            }
        }
    }
}
