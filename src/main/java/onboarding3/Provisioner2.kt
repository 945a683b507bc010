package onboarding3

import app.either.Right
import com.google.gson.JsonObject
import device.FirmwareInfo
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel

/**
 * Kind 28: sends the connected door's MAC address and firmware version, read from the BLE
 * session, for the current provisioning, and succeeds with Unit once the service took them
 * (as app.gpsbsetup.ProvisioningCallback does for the GPS base).
 */
class Provisioner2(
    private val kind: Int,
    private val viewModel: PsCSDOnboardProductViewModel,
    private val session: FirmwareInfo,
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val data = (viewModel.provisioningDataLive.value as? Right)?.value as? PsProvisioningData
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
            viewModel.provisioningRepository.provisioningApi.sendProvisioningFirmwareDetails(patch)
                .subscribeOn(Schedulers.io())
                .subscribe({ emitter.onSuccess(Unit) }, { emitter.onError(it) })
        )
    }
}
