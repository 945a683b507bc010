/*
 * Implements a one-argument callback whose behaviour is chosen by `$kind`. Kind 0 takes a reminder
 * list and fills the owner fragment's views, switches and header. Any other kind takes an
 * `AlertDialogBuilder` and fills in the reminder connection-error dialog. The callback holds its
 * fragment and writes straight into that fragment's binding and host activity.
 */
package app.belnelix

import app.accessibility.updateSwitchDescription
import app.renrenia.DismissOnClickListener
import app.dialog.AlertDialogBuilder
import app.layout.ViewComparator
import app.prefs.AppPreferences
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.TimeUtilsKt.formatUtcTime
import net.rensatix.platform.data.models.belnelix.PsModelReminder
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both values are fixed at construction; `ReminderFragment` creates this callback with kind 0 for
 * its list observer.
 */
class ReminderListCallback(val `owner`: ReminderFragment, val `$kind`: Int) : (Any?) ->
        Unit
{
    override fun invoke(p1: Any?) {
        when(`$kind`) {
            0 -> {
                // A null argument or a non-list argument makes this cast throw.
                val reminders = p1 as List<PsModelReminder>
                // An empty list leaves every view as it was.
                if (reminders.isNotEmpty()) {
                    val ownerFragment = `owner`
                    // The match ignores case, so "DAYOF" is kept, and other types are dropped; if
                    // none remain, the method returns before touching the views.
                    val remindersFiltered = reminders.filter { it.reminderType
                            .equals("dayOf", true)
                            || it.reminderType.equals("early", true) }
                    if (remindersFiltered.isEmpty()) return
                    // After sorting, index 0 fills the day-of row and switch, and index 1 fills
                    // the second, early row.
                    val remindersSorted = remindersFiltered.sortedWith(ViewComparator(14))
                    (ownerFragment.activity as ActScfDashboard).setToolbarEditVisible(true)
                    (ownerFragment.activity as ActScfDashboard).updateToolbarTitle(ownerFragment.getString(
                        R.string.pet_profile_reminders))

                    // Show reminders
                    ownerFragment.binding.llReminderContainer.fadeIn()
                    ownerFragment.binding.llNoReminders.fadeOutGone()
                    // The time format is 24-hour only when "PREF_TIME_FORMAT_24_HOUR" is set; it
                    // defaults to false.
                    ownerFragment.binding.tvReminderTime.text =
                        formatUtcTime(remindersSorted[0].time,
                            AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
                    // An empty `nextExecution` keeps the current title. A non-empty value must
                    // match the pattern, or `parse` throws; a match is reformatted as month name,
                    // day and year.
                    if (remindersSorted[0].nextExecution.isNotEmpty()) {
                        ownerFragment.binding.titleTxt.text =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                                .parse(remindersSorted[0].nextExecution)
                                ?.let { SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(it) }
                    }
                    // The plural form is chosen by `counter`, which is also substituted into the
                    // text; for example, 1 gives the singular form and 3 gives the plural form
                    // showing 3.
                    val days = ownerFragment.resources.getQuantityString(
                        R.plurals.day_s,
                        remindersSorted[0].`counter`,
                        remindersSorted[0].`counter`
                    )
                    ownerFragment.binding.tvDayOfCounter.text = days
                    // Checked means not paused, the inverse of the mapping in the fragment's
                    // listeners.
                    ownerFragment.binding.switchDayOf.isChecked = !remindersSorted[0].paused
                    updateSwitchDescription(ownerFragment.binding.switchDayOf, ownerFragment.binding.rlContainerRakesEarlyWarning)
                    // The second row is shown only when at least two reminders remain; any further
                    // ones are ignored.
                    if (remindersSorted.size > 1) {
                        ownerFragment.binding.rlContainerRakesEarlyWarning2.fadeIn()
                        val days1 = ownerFragment.resources.getQuantityString(
                            2131820550,
                            remindersSorted[1].`counter`,
                            remindersSorted[1].`counter`
                        )
                        ownerFragment.binding.tvEarlyCounter.text = days1
                        ownerFragment.binding.switchEarly.isChecked = !remindersSorted[1].paused
                        updateSwitchDescription(ownerFragment.binding.switchEarly, ownerFragment.binding.rlContainerRakesEarlyWarning2)

                        // The header is styled as all paused only when both reminders are paused.
                        ownerFragment.updateHeaderStyle(remindersSorted[0].paused && remindersSorted[1].paused)

                        // A zero counter on the second reminder hides its row again, and the
                        // header is restyled from the first reminder alone, replacing the style
                        // set just above.
                        if (remindersSorted[1].`counter` == 0) {
                            ownerFragment.binding.rlContainerRakesEarlyWarning2.fadeOutGone()
                            ownerFragment.updateHeaderStyle(remindersSorted[0].paused)
                        }
                    } else {
                        // Hide the 2nd reminder
                        ownerFragment.binding.rlContainerRakesEarlyWarning2.fadeOutGone()
                        ownerFragment.updateHeaderStyle(remindersSorted[0].paused)
                    }
                }
                Unit
            }
            else -> {
                // This shadows the parameter, so below here `p1` is the builder.
                val p1 = p1 as AlertDialogBuilder
                val ownerFragment = `owner`

                with(p1) {
                    params.title = ownerFragment.getString(R.string.alert_reminder_connection_error)
                    params.message = ownerFragment.getString(R.string.alert_reminder_connection_body)
                    // The positive button is wired to `DismissOnClickListener(21)`.
                    setPositiveButton(R.string.common_ok, DismissOnClickListener(21))
                }
            }
        }
    }
}
