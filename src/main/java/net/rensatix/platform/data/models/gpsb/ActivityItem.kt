/*
 * Holds one raw activity event as received: timestamp text, code and type string.
 */
package net.rensatix.platform.data.models.gpsb

data class ActivityItem(
    val occurredAt: String,
    val code: String,
    val activityType: String,
)
