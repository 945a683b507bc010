package app.reminders

import android.view.View
import com.shawnlin.numberpicker.NumberPicker
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit

/**
 * Kind 0: Done on the reminder frequency picker. The picked day count becomes the day-of counter,
 * its label is shown and the picker closes.
 */
class ActivityCallback(
    private val activity: ActScfRemindersEdit,
    private val picker: NumberPicker,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.maxReminderDays = picker.value
        activity.binding.tvSelectedReminderFrequency.text = activity.getFrequencyLabel(picker.value, false)
        activity.setFrequencyExpanded(false)
    }
}
