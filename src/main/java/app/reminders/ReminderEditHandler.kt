/*
 * Single-argument callbacks for the reminder edit screen, with the role chosen by an integer kind.
 * Kind 0 copies loaded reminders into activity fields and views. ReminderEditAction later reads
 * those fields, so they decide whether each save is an update or a post. Kind 1 handles the
 * ActivityState produced by a save. Kind 2 returns a label string. The remaining kind fills an
 * AlertDialog.Builder. Kinds 0, 1 and 3 return Unit.
 */
package app.reminders

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.base2.positiveButton
import app.di.AppServicesKt.getAnalytics as appServices
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.layout.ViewComparator
import app.prefs.AppPreferences
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.TimeUtilsKt.formatUtcTime as utcToDisplayTime
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.belnelix.PsModelReminder
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit
import net.rensatix.platform.views.customview.PsTimePickerView
import java.util.TimeZone

// Callbacks for ActScfRemindersEdit.
// 0: show the loaded reminders
// 1: handle the result of saving the reminders
// 2: label for an early-warning day count
// other: fill the dialog shown when no reminder type is set
class ReminderEditHandler(
    private val editActivity: ActScfRemindersEdit,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val reminders = p1 as List<PsModelReminder>
            // An empty list leaves the screen and every field unchanged.
            if (reminders.isNotEmpty()) {
                val defaultReminders = reminders.filter {
                    it.reminderType.equals("dayOf", ignoreCase = true) ||
                        it.reminderType.equals("early", ignoreCase = true)
                }
                // The role comes from position after sorting, not from reminderType. The first
                // reminder is used as the day-of reminder and the second as the early reminder;
                // any beyond two are ignored.
                val sortedReminders = defaultReminders.sortedWith(ViewComparator(15))
                // This return also covers a list with no "dayOf" or "early" entries: nothing is
                // set.
                if (sortedReminders.isEmpty()) return Unit

                editActivity.maxReminderDays = sortedReminders[0].counter
                editActivity.selectedTime = sortedReminders[0].time
                editActivity.binding.tvSelectedReminderFrequency.fadeIn()
                editActivity.binding.llContainerDayTimeEarlyWarning.fadeIn()
                editActivity.hasDayOfReminder = true

                // With a single reminder, hasEarlyReminder and the early counter keep their
                // previous values.
                if (sortedReminders.size > 1) {
                    editActivity.hasEarlyReminder = true
                    editActivity.selectedDayEarlyWarning = sortedReminders[1].counter
                    editActivity.binding.llContainerDayEarlyWarning.fadeIn()
                    val dayEarlyLabel = editActivity.getFrequencyLabel(sortedReminders[1].counter, true)
                    editActivity.binding.tvSelectedDayEarlyWarning.text = dayEarlyLabel
                    // An early reminder with counter 0 still sets hasEarlyReminder and the label,
                    // but its row is hidden.
                    if (sortedReminders[1].counter == 0) {
                        editActivity.binding.llContainerDayEarlyWarning.fadeOutGone()
                    }
                }

                val dayOfLabel = editActivity.getFrequencyLabel(editActivity.maxReminderDays, false)
                editActivity.binding.tvSelectedReminderFrequency.text = dayOfLabel
                editActivity.binding.tvSelectedDayTimeEarlyWarning.text =
                    utcToDisplayTime(editActivity.selectedTime, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
                PsTimePickerView.applyTime24hString(editActivity.binding.npTimeEarlyPicker, editActivity.selectedTime, TimeZone.getDefault(), 2)
            }
            Unit
        }
        1 -> {
            val value = p1 as ActivityState
            val thingName = editActivity.thingName
            // With no thing name, the result is ignored and submitReminder(true) runs. The
            // progress dialog is not dismissed on this path.
            if (thingName == null) {
                editActivity.submitReminder(true)
            } else {
                editActivity.dismissProgressDialog()
                // Left means the save failed, and submitReminder(false) runs. Right logs the
                // update to both analytics sinks before acting on its value.
                when (value) {
                    is Left -> editActivity.submitReminder(false)
                    is Right -> {
                        val params = bundleOf(
                            Pair("ps_product_type", PsProductType.BELNELIX.productIdentifier),
                            Pair("ps_thing_name", thingName),
                            Pair("ps_type", "Days")
                        )
                        PsApplication.analyticsTracker?.saveAnalytic("scf_reminder_updated", PsDataAnalyticType.EVENT, params)
                        appServices().logEvent("scf_reminder_updated", params)

                        // The Right value must be a Boolean, or this cast throws. true closes the
                        // screen; false calls submitReminder(false).
                        if (value.value as Boolean) {
                            editActivity.finish()
                        } else {
                            editActivity.submitReminder(false)
                        }
                    }
                }
            }
            Unit
        }
        2 -> {
            val value = (p1 as Number).toInt()
            editActivity.getFrequencyLabel(value, true)
        }
        else -> {
            val builder = p1 as AlertDialog.Builder
            builder.setTitle(editActivity.getString(R.string.no_reminder_types_title))
            builder.setMessage(editActivity.getString(R.string.no_reminder_types_msg))
            // The OK button's callback is IgnoreNumber, so pressing OK takes no further action.
            builder.positiveButton(editActivity.getString(R.string.ok_caps), IgnoreNumber)
            Unit
        }
    }

}
