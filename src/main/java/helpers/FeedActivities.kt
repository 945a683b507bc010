package helpers

import net.rensatix.platform.data.models.selretra.PsSelreTraActivity
import java.util.TimeZone

/** The feeder's activity rows as the activity list groups them by day. */
object FeedActivities {
    private const val ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** Newest first: the ISO UTC times sort as text. */
    @JvmStatic
    fun sorted(list: List<*>): List<PsSelreTraActivity> =
        (list as List<PsSelreTraActivity>).sortedByDescending { it.time }

    /**
     * The activity's UTC time written in the same pattern as the wall-clock time of [zone], so that
     * reading it back in [zone] gives the same instant.
     */
    @JvmStatic
    fun timestamp(activity: PsSelreTraActivity, zone: TimeZone): String =
        DateFormats.format(DateFormats.parse(activity.time, ISO_UTC, DateFormats.utc()), ISO_UTC, zone)
}
