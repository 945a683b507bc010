/*
 * Response wrapper whose only content is a single data string.
 */
package net.rensatix.platform.data.models.pet

data class PsPetProductDeleteResponse constructor(
    val data: String
)
