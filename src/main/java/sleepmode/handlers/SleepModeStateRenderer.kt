/*
 * Renders a SleepModeUiState onto the sleep mode screen, or, for kind 0, fills an
 * AlertDialog.Builder with the error dialog's title, message and positive button. When the state
 * carries an error, the rendering branch creates a kind 0 instance of this same class to fill the
 * dialog, so both branches live in one class.
 */
package sleepmode.handlers

import app.base2.BaseMqttActivity
import app.base2.DialogActionListener
import app.dashboard2.DayNameTransform
import app.pets.cards.ButtonAdapter
import app.prefs.AppPreferences
import app.belnelix.ui.SleepModeUiState
import extensions.animateVisibility
import app.util3.TimeUtilsKt.formatTimeString
import app.util3.parseDate
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode

// kind 0 fills the error dialog; any other kind renders the sleep mode state on the screen.
class SleepModeStateRenderer(
    val screen: ActScf3SleepMode,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * state must be an AlertDialog.Builder builder for kind 0 and a SleepModeUiState otherwise; any other type
     * throws ClassCastException.
     */
    override fun invoke(state: Any?): Any {
        when (kind) {
            0 -> {
                (state as AlertDialog.Builder).also { builder ->
                    builder.setTitle(2131951986)
                    builder.setMessage(2131951982)
                    builder.setPositiveButton(2131952477, DialogActionListener(11, screen))
                }
            }
            else -> {
                val current = state as SleepModeUiState
                // The progress dialog follows loading: it is shown while loading is true and
                // dismissed otherwise.
                if (current.loading) {
                    BaseMqttActivity.STATE_NONE
                    screen.showProgressDialog(true)
                } else {
                    screen.dismissProgressDialog()
                }
                if (current.error) {
                    // A new dialog is built and shown on each render in which error is true.
                    AlertDialog.Builder(screen).also { SleepModeStateRenderer(screen = screen, kind = 0)(it) }.show()
                }
                // A saved state finishes the screen, but the binding updates below still run on
                // the finishing activity.
                if (current.savedChanges) {
                    screen.finish()
                }
                ActScf3SleepMode.Companion
                val binding = screen.binding
                // Save is visible only when the edited mode differs from the loaded one, so
                // reverting every change hides it again.
                binding.btnSave.animateVisibility(current.sleepMode != current.updatedSleepMode)
                binding.llSleepModeSettings.animateVisibility(current.updatedSleepMode?.enabled == true)
                binding.sleepModeSwitch.setSwitchChecked(current.updatedSleepMode?.enabled == true)
                (binding.daysRecycler.adapter as? ButtonAdapter)?.submitList(current.updatedSleepMode?.daysOfWeek)
                val selectedDays = current.updatedSleepMode?.daysOfWeek?.filter { it.selected }?.let { items ->
                    items.joinToString(transform = DayNameTransform(4, screen))
                }
                // With no edited mode, the label falls back to empty; with no selected days,
                // joinToString already yields an empty string.
                binding.daysText.text = selectedDays.orEmpty()
                binding.llScheduleTimeStart.animateVisibility(current.showTimeStartPicker)
                binding.llScheduleTimeEnd.animateVisibility(current.showTimeEndPicker)
                // Times are formatted using the 24-hour flag from shared preferences, which
                // defaults to false when unset.
                binding.timeStartText.text = current.updatedSleepMode?.timeStart?.let { timeStart ->
                    formatTimeString(timeStart, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
                }.orEmpty()
                binding.timeEndText.text = current.updatedSleepMode?.timeEnd?.let { timeEnd ->
                    formatTimeString(timeEnd, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
                }.orEmpty()
                // A picker is bound only when its time is present and parseDate with HH:mm returns
                // a non-null value, such as for "22:30".
                current.updatedSleepMode?.timeStart?.parseDate("HH:mm")?.let(binding.tpvScheduleTimeStart::bindDate)
                current.updatedSleepMode?.timeEnd?.parseDate("HH:mm")?.let(binding.tpvScheduleTimeEnd::bindDate)
                return Unit
            }
        }
        return Unit
    }
}
