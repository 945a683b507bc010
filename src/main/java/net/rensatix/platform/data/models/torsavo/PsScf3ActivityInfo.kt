/*
 * Models activity entries as a parcelable sealed hierarchy: either a pet visit with weight, waste
 * and a visit time counted in seconds, or a rake event whose activity type the caller supplies.
 */
package net.rensatix.platform.data.models.torsavo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlin.time.Duration.Companion.minutes

sealed class PsScf3ActivityInfo(
    open val activityType: PsScf3ActivityType
) : Parcelable {
    @Parcelize
    data class PetVisited(
        val petId: String? = null,
        val petImage: String? = null,
        val petName: String? = null,
        val petWeight: Double,
        val waste: Double,
        val visitTime: Int,
        val petWasteType: PsScf3PetWasteType? = null
    ) : PsScf3ActivityInfo(activityType = PsScf3ActivityType.PET_VISITED) {
        /**
         * Whole minutes of the visit, e.g. 135 seconds gives 135 / 60 = 2.
         */
        val visitTimeMinutes get() = (visitTime / 1.minutes.inWholeSeconds).toInt()
        /**
         * Leftover seconds after the whole minutes; mod stays non-negative for this positive
         * divisor, so 135 gives 15.
         */
        val visitTimeSeconds get() = visitTime.mod(1.minutes.inWholeSeconds).toInt()
        val isUnknownPet get() = petId == null
    }

    @Parcelize
    data class Rake(
        override val activityType: PsScf3ActivityType
    ) : PsScf3ActivityInfo(activityType = activityType)
}
