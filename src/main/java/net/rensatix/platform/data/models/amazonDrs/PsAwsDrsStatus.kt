/*
 * Top-level wrapper whose single Data field holds the Attributes record.
 */
package net.rensatix.platform.data.models.amazonDrs

data class PsAwsDrsStatus(
    val data: Data
)
