/*
 * Each subscription reads the onboarding view model's current device and provisioning data, builds
 * a JSON body from them and sends it through the provisioning API on the io scheduler. The
 * request's success or failure is passed on to the emitter.
 */
package app.tasks

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

/**
 * Kind 6: sends the selected litter box's MAC address and firmware version for its provisioning,
 * and succeeds with Unit once the service took them.
 */
class SuccessErrorConsumer(private val kind: Int, private val target: Any) : SingleOnSubscribe<Unit> {

    /**
     * This runs once per subscriber, so the device and data are read at subscription time, not
     * when the consumer is built.
     */
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val viewModel = target as PsScfOnboardViewModel
        val device = viewModel.mutableDevice.value
        val data = viewModel.deviceData
        // If either is null, the Single fails at once with IllegalStateException and no request is
        // made.
        if (device == null || data == null) {
            emitter.onError(IllegalStateException("No device or provisioning data"))
            return
        }
        val patch = JsonObject().apply {
            addProperty("provisionId", data.provisionId)
            addProperty("macAddress", device.deviceMacAddress)
            addProperty("firmwareVersion", device.fwVersion)
        }
        // The request's subscription is handed to the emitter, so disposing the Single also
        // disposes the request. The service's reply value is dropped and Unit is emitted.
        emitter.setDisposable(
            viewModel.provisioningRepo.provisioningApi.sendProvisioningFirmwareDetails(patch)
                .subscribeOn(Schedulers.io())
                .subscribe({ emitter.onSuccess(Unit) }, { emitter.onError(it) })
        )
    }
}
