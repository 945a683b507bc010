package repository

import app.devices.ProvisioningUseCase
import io.reactivex.rxjava3.core.Completable
import net.rensatix.platform.data.models.PsProductType

object RtcUtils {
    /**
     * Whether the product [thingName] of [productType] is provisioned: completes on the first
     * acknowledgement it sends over MQTT once connected (ProvisioningUseCase.awaitProvisioning).
     */
    @JvmStatic
    fun checkProvisioning(repository: ProvisioningUseCase, productType: PsProductType, thingName: String): Completable =
        repository.awaitProvisioning(productType, thingName)
}
