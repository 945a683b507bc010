/*
 * Pairs a provisioning id with a URL as a plain value.
 */
package net.rensatix.platform.data.models

data class PsProvisioningData(
    val id: String,
    val url: String
)
