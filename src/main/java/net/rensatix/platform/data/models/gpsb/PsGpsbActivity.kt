/*
 * Turns a fetched activity response into a PsGpsbActivity, then into chart series for every period
 * and activity type. Response entries become ActivityItem values. Each item is parsed into a
 * GpsbDataEntry with a UTC time and a type taken from its code. convertToDomain drops Other
 * events, picks a time window and a column rule for the period, and hands them to buildData.
 * buildData counts events per column and fills gaps with zeros. Every window comes from the
 * current device time and default time zone via Calendar.getInstance, so results change with the
 * clock.
 */
package net.rensatix.platform.data.models.gpsb

import android.text.format.DateUtils
import app.schedule.ui.WeekDay
import app.util3.parseDateOrNow
import java.time.YearMonth
import java.util.Calendar
import java.util.TimeZone

data class PsGpsbActivity(
    val collarSerial: String,
    val startDate: String,
    val offset: Int,
    val data: List<ActivityItem>
) {
    companion object {
        const val FIELD_COLLAR_SERIAL = "collarSerial"
        const val FIELD_START_DATE = "startDate"
        const val FIELD_OFFSET = "offset"
        const val FIELD_COLLAR_DATA = "data"
    }
}

private const val FIELD_SERIAL_NUMBER = "serialNumber"
private const val FIELD_MODULE_ID = "moduleId"

private const val FIELD_OCCURRED_AT = "occurredAt"
private const val FIELD_CODE = "code"
private const val FIELD_ACTIVITY_TYPE = "activityType"

private const val FIELD_PAYLOAD = "payload"
private const val FIELD_DATA = "data"
/**
 * Only these exact, case-sensitive codes map to Corrections and Tests in toEntry; any other code
 * becomes Other.
 */
private const val ACTIVITY_CORRECTION = "CORRECTION"
private const val ACTIVITY_CHALLENGE = "CHALLENGE"
/**
 * Each parsed event starts at one; buildData then replaces value with a per-column count.
 */
private const val DEFAULT_ACTIVITY_VALUE = 1

/**
 * Every period key holds a map with every activity type, so every combination is present in the
 * result even when there are no events.
 */
fun PsGpsbActivity.toDomain(): Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>> {
    val result: MutableMap<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>> = mutableMapOf()

    for (period in PsGpsbChartTimePeriod.values()) {
        val periodValue: MutableMap<PsGpsbActivityType, List<GpsbDataEntry>> = mutableMapOf()
        for (type in PsGpsbActivityType.values()) {
            // convertToDomain parses and filters all of activity.data again on each call, once per
            // period and type pair.
            periodValue[type] = convertToDomain(this, period, type)
        }

        result[period] = periodValue
    }

    return result
}

private fun convertToDomain(
    activity: PsGpsbActivity,
    period: PsGpsbChartTimePeriod,
    type: PsGpsbActivityType
): List<GpsbDataEntry> {
    // Other events are removed before bucketing, so they never count and never supply a column's
    // template entry.
    val allEntries = activity.data.map {
        it.toEntry()
    }.filter {
        it.activityType != PsGpsbActivityType.Other
    }

    return when (period) {
        // Today keeps events that DateUtils.isToday accepts and buckets them by local hour, so an
        // event at 14:30 lands in column 14 of 24.
        PsGpsbChartTimePeriod.Today -> buildData(DateUtils::isToday, { calendar ->
            calendar[Calendar.HOUR_OF_DAY]
        }, 24, allEntries, type)
        PsGpsbChartTimePeriod.Week -> {
            // Monday is set as the first day so that setting DAY_OF_WEEK stays inside the
            // Monday-to-Sunday week; the window runs from Monday 00:00:00.000 to Sunday
            // 23:59:59.999.
            val startDate = Calendar.getInstance()
                .apply {
                    firstDayOfWeek = Calendar.MONDAY
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    dayStart()
                }.timeInMillis
            val endDate = Calendar.getInstance()
                .apply {
                    firstDayOfWeek = Calendar.MONDAY
                    set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    dayEnd()
                }.timeInMillis
            // Calendar numbers Sunday 1 through Saturday 7, so Sunday gives (1+5)%7 = 6 and
            // Tuesday (3+5)%7 = 1. The column count is the size of the reordered WeekDay list,
            // which equals the number of WeekDay values.
            buildData(
                { time -> startDate <= time && time <= endDate },
                { calendar ->
                    // Monday is column 0, Sunday is column 6
                    (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
                },
                WeekDay.values().toMutableList().subList(1, WeekDay.values().size).also { it.add(WeekDay.SUNDAY) }.size,
                allEntries,
                type
            )
        }
        PsGpsbChartTimePeriod.Month -> {
            // Calendar.MONTH is zero-based, hence the +1 for YearMonth; a 30-day month sets the
            // end to day 30 at 23:59:59.999.
            val startDate = Calendar.getInstance()
                .apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    dayStart()
                }.timeInMillis
            val endDate = Calendar.getInstance()
                .apply {
                    set(Calendar.DAY_OF_MONTH, YearMonth.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1).lengthOfMonth())
                    dayEnd()
                }.timeInMillis
            // Columns are weeks of the month shifted to start at 0. Their count is the current
            // month's actual maximum WEEK_OF_MONTH, which follows the default locale's week start
            // rather than the Monday rule used for weeks.
            buildData(
                { time -> startDate <= time && time <= endDate },
                { calendar -> calendar[Calendar.WEEK_OF_MONTH] - 1},
                Calendar.getInstance().getActualMaximum(Calendar.WEEK_OF_MONTH),
                allEntries,
                type
            )
        }
    }
}

/**
 * Returns exactly columnCount entries in column order 0 until columnCount. Any group whose key
 * falls outside that range is dropped.
 */
fun buildData(
    filterTime: (Long) -> Boolean,
    mapDate: (Calendar) -> Int,
    columnCount: Int,
    list: List<GpsbDataEntry>,
    type: PsGpsbActivityType
): List<GpsbDataEntry> {
    // For example, take three events in column 2: two Tests and one Corrections. For type Tests
    // this gives time 2 and value 2, and the entry keeps the first event's activityType.
    val map = list.filter {
        filterTime(it.time)
    }.groupBy {
        mapDate(Calendar.getInstance().apply { timeInMillis = it.time })
    }.map {
        // The first event of a column supplies the fields; its time is replaced by the column
        // index, and value counts only events of the requested type.
        it.key to it.value.first().copy(time = it.key.toLong(), value = it.value.filter { event -> event.activityType == type }.size)
    }.toMap()

    // Empty columns get a zero entry of the requested type.
    return (0 until columnCount).map { dateKey ->
        if (map[dateKey] == null) {
            GpsbDataEntry(dateKey.toLong(), 0, type)
        } else {
            map[dateKey]!!
        }
    }
}

/**
 * Mutates and returns the same Calendar; only the time-of-day fields change.
 */
fun Calendar.dayStart(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0

    return this
}

/**
 * The last millisecond of the day lets the inclusive <= checks cover the whole final day.
 */
fun Calendar.dayEnd(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59
    this[Calendar.MILLISECOND] = 999

    return this
}

/**
 * trackingId is stored as offset. With onlyAddressed, only entries whose payload serialNumber
 * equals collarSerial are kept; otherwise all entries are kept in order.
 */
fun PsGpsbActivityResponse.toDomain(
    startDate: String,
    trackingId: Int,
    collarSerial: String,
    onlyAddressed: Boolean = false
) = PsGpsbActivity(
    collarSerial,
    startDate,
    trackingId,
    data.filter {
        if (onlyAddressed) {
            it.payload.serialNumber == collarSerial
        } else {
            true
        }
    }.map {
        it.toDomain()
    }
)

fun PsGpsbActivityResponse.Data.toDomain() = ActivityItem(
    occurredAt = occurredAt,
    activityType = activityType,
    code = code
)

fun ActivityItem.toEntry(): GpsbDataEntry {
    // Expects millisecond timestamps with a literal trailing Z, read as UTC.
    val time = occurredAt.parseDateOrNow(
        dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timeZone = TimeZone.getTimeZone("UTC")
    ).time

    val type: PsGpsbActivityType = when (code) {
        ACTIVITY_CORRECTION -> {
            PsGpsbActivityType.Corrections
        }
        ACTIVITY_CHALLENGE -> {
            PsGpsbActivityType.Tests
        }
        else -> {
            PsGpsbActivityType.Other
        }
    }

    return GpsbDataEntry(time, DEFAULT_ACTIVITY_VALUE, type)
}
