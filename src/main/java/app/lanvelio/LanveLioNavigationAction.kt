package app.lanvelio

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType
import app.prefs.AppPreferences

/**
 * Saves the chosen collar type first, then opens onboarding for the product type.
 */
class LanveLioNavigationAction(private val lanveLioType: ActLanveLioType) : () -> Any {
    override fun invoke(): Any {
        val self = lanveLioType
        val viewModel = self.viewModel

        val productTypeLazy = self.productTypeLazy
        // Only GPSBASIC persists the selected collar type; with no collar selected nothing is
        // saved.
        if (productTypeLazy.value == PsProductType.GPSBASIC) {
            val selectedCollar = viewModel.collars.value.firstOrNull { it.selected }
            if (selectedCollar != null) {
                AppPreferences.saveCollarType(selectedCollar.type)
            }
        }

        val productType = self.productTypeLazy.value
        val collarTypeLazy = self.collarTypeLazy

        // Dispatches on the product type: LTE collars to the LTE onboarding, GPS basic to the GPSB one
        when (productType) {
            PsProductType.GPSLTE -> {
                // Falls back to the device of the selected collar; without one nothing is started
                val device = collarTypeLazy.value
                    ?: self.viewModel.collars.value.firstOrNull { it.selected }?.type?.let { PsBleDevice.fromCollarType(it) }
                    ?: return Unit
                val intent = ActLteOnboarding.createIntent(
                    context = self,
                    device = device,
                )
                self.startActivity(intent)
                return Unit
            }
            // collarTypeLazy.value is passed as is here, even when it is null.
            PsProductType.GPSBASIC -> {
                val intent = ActGpsbOnboarding.createIntent(
                    context = self,
                    collarType = collarTypeLazy.value,
                )
                self.startActivity(intent)
                return Unit
            }
            else -> {}
        }

        // Types other than GPSLTE and GPSBASIC end here without starting any screen.
        return Unit
    }
}
