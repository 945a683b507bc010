package app.util3

import com.polidea.rxandroidble3.scan.ScanResult
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix

/**
 * A litter box found by the onboarding scan as the device row the product list shows
 * (SwitchingObserver, ActScfOnboarding's scan): the advertised name and the MAC address. Nothing is
 * selected or counted yet, the friendly name is set when the user names the box, and the thing
 * name once it is on Wi-Fi (PsScfOnboardViewModel.getWifiAddedProduct).
 */
object ScanResultMapper {
    @JvmStatic
    fun map(scanResult: ScanResult): PsModelBelneLix {
        val device = scanResult.bleDevice
        return PsModelBelneLix(
            deviceName = device.name ?: "",
            deviceMacAddress = device.macAddress,
            deviceSelected = false,
            devicePetCount = 0,
            deviceCount = 0,
            deviceFriendlyName = "",
            thingName = null,
            fwVersion = null
        )
    }
}
