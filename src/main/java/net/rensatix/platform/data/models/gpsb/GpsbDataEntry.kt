/*
 * One chart point: epoch-millis time or column index, an event count, and the activity type.
 */
package net.rensatix.platform.data.models.gpsb

data class GpsbDataEntry(val time: Long, val value: Int, val activityType: PsGpsbActivityType)
