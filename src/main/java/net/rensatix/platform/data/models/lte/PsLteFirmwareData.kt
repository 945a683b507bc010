/*
 * Parcelable snapshot of an LTE device's firmware state. Version and readiness are required,
 * progress may be null, and the upgrade details default to null.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@Parcelize
data class PsLteFirmwareData(
    val version: String,
    val ready : Boolean,
    val percentage : Double?,
    val upgrade : String? = null,
    val status : String? = null,
    val estimatedTimeRemaining : Double? = null,
    val failureReason : String? = null
) : Parcelable {
    // Remaining time is given in seconds; this reports it in whole minutes.
    fun getEstimatedTimeInMinutes(): Int? {
        // Rounds the seconds to a whole number, then truncates to minutes: 179.6 gives 180
        // seconds, so 3; 119.4 gives 119, so 1. It is null when there is no estimate.
        return estimatedTimeRemaining?.roundToInt()?.seconds?.toLong(DurationUnit.MINUTES)?.toInt()
    }
}
