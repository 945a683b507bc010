/*
 * Lists the collar models with their image, product-name string and product identifier; the LTE
 * entries take their label and identifier from PsProductType. Both lookups fall back to
 * GPSB_COLLAR on unmatched or null input, and two fixed lists group the basic and LTE models.
 */
package net.rensatix.platform.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.rensatix.platform.R

enum class PsCollarType(
    @DrawableRes val imageRes: Int,
    @StringRes val productNameRes: Int,
    val productIdentifier: String
) {
    BLUE_LIPSTICK_COLLAR(
        imageRes = R.drawable.ic_collar_blue_lipstick,
        productNameRes = R.string.basic_collar_name,
        productIdentifier = "wirelessfence_2_gpsbasiccollar"
    ),
    GPSB_COLLAR(
        imageRes = R.drawable.ic_collar_gpsb,
        productNameRes = R.string.gpsb_collar_name,
        productIdentifier = "wirelessfence_1_gpsbasiccollar"
    ),
    GPS_LTE_COLLAR(
        imageRes = R.drawable.ic_collar_gps_lte,
        productNameRes = PsProductType.GPSLTE.productLabel,
        productIdentifier = PsProductType.GPSLTE_COLLAR.productIdentifier
    ),
    GPS_LTE_2_COLLAR(
        imageRes = R.drawable.ic_collar_gps_lte_2,
        productNameRes = PsProductType.GPSLTE_2_BASE.productLabel,
        productIdentifier = PsProductType.GPSLTE_2_COLLAR.productIdentifier
    );

    companion object {
        /**
         * Matches the constant name exactly, so a difference in case also falls back.
         */
        fun fromName(name: String?): PsCollarType =
            entries.find { it.name == name } ?: GPSB_COLLAR

        /**
         * For example, "wirelessfence_2_gpsbasiccollar" gives BLUE_LIPSTICK_COLLAR, while an
         * unknown identifier gives GPSB_COLLAR.
         */
        fun fromProductIdentifier(productIdentifier: String?): PsCollarType =
            entries.find { it.productIdentifier == productIdentifier } ?: GPSB_COLLAR

        val basicCollars: List<PsCollarType> = listOf(GPSB_COLLAR, BLUE_LIPSTICK_COLLAR)

        val lteCollars: List<PsCollarType> = listOf(GPS_LTE_COLLAR, GPS_LTE_2_COLLAR)
    }
}
