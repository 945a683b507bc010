/*
 * Pairs a collar's thing name with its dock status in one event.
 */
package net.rensatix.platform.data.models.lte

data class PsLteCollarDockStatusEvent (
    val collarThingName: String,
    val status: PsLteCollarDockStatus
)
