/*
 * Wraps a PsLteEphemerisUrl under a data property, without parcelling.
 */
package net.rensatix.platform.data.models.lte

data class PsLteEphemerisResponse(
    val data: PsLteEphemerisUrl
)
