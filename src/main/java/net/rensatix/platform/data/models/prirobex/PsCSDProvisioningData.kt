/*
 * Holds the id and url pair that describes one provisioning target.
 */
package net.rensatix.platform.data.models.prirobex

import androidx.annotation.Keep

@Keep
data class PsCSDProvisioningData(
    val id: String,
    val url: String
)
