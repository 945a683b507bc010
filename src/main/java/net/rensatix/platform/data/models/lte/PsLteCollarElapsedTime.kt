/*
 * Sorts an elapsed time into fixed ranges, each subclass pairing one text for the in-fence case
 * and one for the no-fence case with the whole-number difference it was built from; callers pick
 * the subclass, since nothing here checks the range.
 */
package net.rensatix.platform.data.models.lte

// Text resources are string resource ids
sealed class PsLteCollarElapsedTime(
    val inFenceTextRes: Int?,
    val noFenceTextRes: Int?,
    val timeDiffAsWhole: Long?
) {
    /**
     * A difference below 1 is stored as 1, so 0 and -3 both give 1 while 5 stays 5.
     */
    class LessThanOneMinuteAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953216,
        noFenceTextRes = 2131953222,
        timeDiffAsWhole = if (timeDiff < 1) 1L else timeDiff // Clamp small times to 1
    )

    class LessThanOneHourAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953217,
        noFenceTextRes = 2131953223,
        timeDiffAsWhole = timeDiff
    )

    class LessThanTwoHoursAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953214,
        noFenceTextRes = 2131953220,
        timeDiffAsWhole = timeDiff
    )

    class LessThanOneDayAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953215,
        noFenceTextRes = 2131953221,
        timeDiffAsWhole = timeDiff
    )

    class LessThanTwoDaysAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953212,
        noFenceTextRes = 2131953218,
        timeDiffAsWhole = timeDiff
    )

    class ManyDaysAgo(timeDiff: Long): PsLteCollarElapsedTime(
        inFenceTextRes = 2131953213,
        noFenceTextRes = 2131953219,
        timeDiffAsWhole = timeDiff
    )

    /**
     * Unknown carries null for both texts and the difference, so readers of any field must handle
     * null.
     */
    data object Unknown: PsLteCollarElapsedTime(
        inFenceTextRes = null,
        noFenceTextRes = null,
        timeDiffAsWhole = null
    )
}
