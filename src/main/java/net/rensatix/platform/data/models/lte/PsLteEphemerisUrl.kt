/*
 * Holds a single non-null URL string, with no validation.
 */
package net.rensatix.platform.data.models.lte

data class PsLteEphemerisUrl(
    val url: String
)
