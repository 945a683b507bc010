package app.onboard.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

/**
 * Kind 0: finds the onboarded litter box among the user's product summaries (the BELNELIX product
 * whose thing name ends with the last three characters of the device's name, as ScanResultMapper 0 matches it) and gives its thing name; an error while it is not listed
 * yet, so the caller's retry asks again.
 */
class GetDevicesConsumer(
    private val viewModel: PsScfOnboardViewModel,
    private val kind: Int,
) : Function<PsProductSummaryResponse, SingleSource<String>> {

    override fun apply(response: PsProductSummaryResponse): SingleSource<String> {
        val device = viewModel.mutableDevice.value
            ?: return Single.error(IllegalStateException("BLE Device Not Selected"))
        val product = response.data.firstOrNull {
            it.productType == PsProductType.BELNELIX && it.productId.endsWith(device.deviceName.takeLast(3), ignoreCase = true)
        }
        return if (product != null) Single.just(product.productId)
        else Single.error(NoSuchElementException("No product for ${device.deviceName}"))
    }
}
