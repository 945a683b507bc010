package net.rensatix.platform.data.models.lte

import net.rensatix.platform.data.models.PsProductType

/**
 * PsLteProductFound
 *
 *
 * Class that represents a Product Found
 */
data class PsLteProductFound(
    val thingName: String,
    val productType: PsProductType
)
