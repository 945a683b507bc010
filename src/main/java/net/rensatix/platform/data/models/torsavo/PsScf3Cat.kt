/*
 * Holds a cat's profile and works out, on every read, how long ago its timestamp was compared with
 * the device clock, sorting the gap into one PsScf3CatLastSeen case.
 */
package net.rensatix.platform.data.models.torsavo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import app.util3.parseDateOrNow

@Parcelize
data class PsScf3Cat(
    val petId: String,
    val profileImage: String?,
    val name: String,
    val timestamp: String
) : Parcelable {
    val lastVisit: PsScf3CatLastSeen
        get() = run {
            // A timestamp ahead of the device clock gives a negative gap, which the first branch
            // treats as a few seconds ago.
            val timeDiff = System.currentTimeMillis() - timestamp.parseDateOrNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").time
            when {
                timeDiff < 10.seconds.inWholeMilliseconds -> PsScf3CatLastSeen.AFewSecondsAgo
                timeDiff < 1.minutes.inWholeMilliseconds -> PsScf3CatLastSeen.LessThanOneMinuteAgo
                // E.g. a gap of 150000 ms is under an hour and carries 2 whole minutes.
                timeDiff < 1.hours.inWholeMilliseconds -> PsScf3CatLastSeen.LessThanOneHourAgo(timeDiff.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes)
                timeDiff < 1.days.inWholeMilliseconds -> PsScf3CatLastSeen.LessThanOneDayAgo(timeDiff.toDuration(DurationUnit.MILLISECONDS).inWholeHours)
                else -> PsScf3CatLastSeen.ManyDaysAgo(timeDiff.toDuration(DurationUnit.MILLISECONDS).inWholeDays)
            }
        }
}
