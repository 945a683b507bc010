package provisioning

import app.either.Right
import com.google.gson.JsonObject
import device.FirmwareInfo
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel

/**
 * Kind 8: sends the connected litter box's MAC address and firmware version, read from the BLE
 * session, for the current provisioning, and succeeds with Unit once the service took them.
 */
class ProvisioningHandler(
    private val kind: Int,
    private val model: PsScf3ProvisioningViewModel,
    private val session: FirmwareInfo,
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val data = (model.provisioningData.value as? Right)?.value as? PsProvisioningData
        if (data == null) {
            emitter.onError(IllegalStateException("No provisioning data"))
            return
        }
        val patch = JsonObject().apply {
            addProperty("provisionId", data.id)
            addProperty("macAddress", session.macAddress)
            addProperty("firmwareVersion", session.version)
        }
        emitter.setDisposable(
            model.psProvisioningRepo.provisioningApi.sendProvisioningFirmwareDetails(patch)
                .subscribeOn(Schedulers.io())
                .subscribe({ emitter.onSuccess(Unit) }, { emitter.onError(it) })
        )
    }
}
