/*
 * Pairs an Attributes record with a type string inside PsAwsDrsStatus.
 */
package net.rensatix.platform.data.models.amazonDrs

data class Data(
    val attributes: Attributes,
    val type: String
)
