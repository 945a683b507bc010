/*
 * Supplies values to the ActSmfSchedule screen, with index fixed per instance. Index 0 shows a
 * success dialog built by ScheduleCallback index 4 and returns Unit, and the other indexes return
 * extras read from the activity's intent.
 */
package app.selretra

import app.util3.getParcelableFromIntent
import app.util3.getSerializableFromIntent
import java.util.TimeZone
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule

class ScheduleArgsProvider(
    val schedule: ActSmfSchedule,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                schedule.showSuccessDialog(ScheduleCallback(schedule, 4), true)
                return Unit
            }
            1 -> {
                // The cast is non-null, so a null result from getSerializableFromIntent fails here
                // instead of being returned.
                val timeZone = schedule.intent.getSerializableFromIntent("CONST_INTENT_FEEDER_TIMEZONE", TimeZone::class.java) as TimeZone
                return timeZone
            }
            2 -> {
                // A missing schedule extra yields a new empty PsSelreTraSchedule, so the result
                // is never null.
                val sItem = schedule.intent?.getParcelableFromIntent("CONST_INTENT_SCHEDULE_ITEM", PsSelreTraSchedule::class.java) as PsSelreTraSchedule?
                return sItem ?: PsSelreTraSchedule()
            }
            else -> {
                // Returns null when the extra is absent, unlike index 2.
                val str = schedule.intent.getStringExtra("CONST_THING_NAME")
                return str
            }
        }
    }
}
