/*
 * Sleep-mode schedule per thingName: on/off flag, chosen weekdays, optional start and end times.
 */
package net.rensatix.platform.data.models.torsavo

data class PsScf3SleepMode(
    val thingName: String,
    val enabled: Boolean,
    val selectedDaysOfWeek: MutableList<String>,
    val timeStart: String?,
    val timeEnd: String?
)
