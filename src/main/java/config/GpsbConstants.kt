package config

import net.rensatix.platform.data.models.PsProductType

/** Constants of the GPSB (GPS fence with base unit) product. */
object GpsbConstants {
    @JvmField
    val PRODUCT_TYPE = PsProductType.GPSBASIC
}
