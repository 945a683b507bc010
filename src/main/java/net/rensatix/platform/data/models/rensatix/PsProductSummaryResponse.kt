/*
 * Holds the product summaries listed under the response's "data" field.
 */
package net.rensatix.platform.data.models.rensatix

data class PsProductSummaryResponse(
    val data: List<PsProductSummary>
)
