package ltesettings

import net.rensatix.platform.data.models.PsProductType

/** Hosts LteSettingsWifiFragment; its update button hands the charging base type back here. */
interface WifiSettingsListener {
    fun updateWifi(productType: PsProductType)
}
