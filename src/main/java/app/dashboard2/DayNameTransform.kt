package app.dashboard2

import android.content.Context
import app.belnelix.ui.DayOfWeekItem

/**
 * Names a day of the week for a joined list of days; kind 4 (the sleep mode screen's selected
 * days) uses the day's short name, e.g. "Mon, Wed".
 */
class DayNameTransform(private val kind: Int, private val context: Context) : (DayOfWeekItem) -> CharSequence {
    override fun invoke(item: DayOfWeekItem): CharSequence = when (kind) {
        4 -> item.dayOfWeek.getShortText(context)
        else -> item.dayOfWeek.getText(context)
    }
}
