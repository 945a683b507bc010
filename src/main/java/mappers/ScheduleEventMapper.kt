package mappers

import app.network.Success
import app.obledex.ScheduleListItem
import io.reactivex.rxjava3.functions.Function
import java.util.TimeZone
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent

/**
 * Turns a door's schedule emission (DoorRepository.getSchedules: Success of the events paired with
 * their pets' profiles by scheduleId) into the rows the schedule tab lists, each shown in the
 * door's time zone timeZoneId. Kind 2 is the dashboard's schedule tab. Other responses pass
 * unchanged.
 */
class ScheduleEventMapper(
    val kind: Int,
    val timeZoneId: String,
    val isDoorOnline: Boolean,
) : Function<Any, Any> {
    override fun apply(response: Any): Any {
        if (response !is Success) return response
        val body = response.body as Pair<*, *>
        val events = body.first as List<PsCSDScheduleEvent>
        val petsBySchedule = body.second as Map<*, *>
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        return Success(events.map { ScheduleListItem(it, petsBySchedule, timeZone, isDoorOnline) })
    }
}
