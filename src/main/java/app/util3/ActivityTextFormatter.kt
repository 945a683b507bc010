package app.util3

import net.rensatix.platform.data.models.belnelix.PsProductActivity

/** Helpers for lists of product activities: plain copies for comparison, and the sort text. */
object ActivityTextFormatter {

    /** A new list holding the same elements, so later changes to [list] don't reach the copy. */
    @JvmStatic
    fun <T> copy(list: List<T>): List<T> = ArrayList(list)

    /** The text activities are ordered by: their ISO timestamp, which sorts by time. */
    @JvmStatic
    fun formatActivity(activity: PsProductActivity): String = activity.timestamp
}
