package app.devices

import java.time.LocalDate
import java.time.LocalTime
import java.util.TimeZone
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent

/**
 * Orders a door's schedule events by the moment their start time ("HH:mm" or "HH:mm:ss") falls on
 * today's date in the door's time zone.
 */
class ScheduleTimeComparator(private val zone: TimeZone) : Comparator<PsCSDScheduleEvent> {
    override fun compare(first: PsCSDScheduleEvent, second: PsCSDScheduleEvent): Int =
        startMillis(first).compareTo(startMillis(second))

    private fun startMillis(event: PsCSDScheduleEvent): Long {
        val zoneId = zone.toZoneId()
        return LocalDate.now(zoneId).atTime(LocalTime.parse(event.startTime)).atZone(zoneId).toInstant().toEpochMilli()
    }
}
