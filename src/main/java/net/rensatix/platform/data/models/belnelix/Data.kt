/*
 * Holds one user's provision record. Only issuedAt may be null, and every other field must be
 * given when it is built.
 */
package net.rensatix.platform.data.models.belnelix

data class Data(
    val issuedAt: String?,
    val userId: String,
    val issuedAttempts: Int,
    val createdAt: String,
    val provisionId: String
)
