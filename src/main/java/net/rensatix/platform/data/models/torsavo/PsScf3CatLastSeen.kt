/*
 * Lists the last-seen buckets, each pairing an optional string resource with an optional whole
 * count; Unknown has neither.
 */
package net.rensatix.platform.data.models.torsavo

import androidx.annotation.StringRes

sealed class PsScf3CatLastSeen(
    @StringRes val textRes: Int?,
    val timeDiffAsWhole: Long?
) {
    object Unknown : PsScf3CatLastSeen(textRes = null, timeDiffAsWhole = null)
    object AFewSecondsAgo : PsScf3CatLastSeen(textRes = 2131954145, timeDiffAsWhole = 0)
    object LessThanOneMinuteAgo : PsScf3CatLastSeen(textRes = 2131954146, timeDiffAsWhole = 1)
    /**
     * The count is in minutes here, hours in LessThanOneDayAgo and days in ManyDaysAgo, as
     * PsScf3Cat.lastVisit fills them.
     */
    class LessThanOneHourAgo(timeDiffAsWhole: Long) : PsScf3CatLastSeen(textRes = 2131954149, timeDiffAsWhole = timeDiffAsWhole)
    class LessThanOneDayAgo(timeDiffAsWhole: Long) : PsScf3CatLastSeen(textRes = 2131954148, timeDiffAsWhole = timeDiffAsWhole)
    class ManyDaysAgo(timeDiffAsWhole: Long) : PsScf3CatLastSeen(textRes = 2131954147, timeDiffAsWhole = timeDiffAsWhole)
}
