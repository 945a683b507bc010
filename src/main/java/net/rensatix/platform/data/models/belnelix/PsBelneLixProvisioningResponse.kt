/*
 * Wraps a Data value in one required field with no default.
 */
package net.rensatix.platform.data.models.belnelix

data class PsBelneLixProvisioningResponse(
    val data: Data
)
