/*
 * Drives two stages of BLE provisioning and reports to a SingleEmitter. Variant 0 runs on a timer
 * tick and fails the emitter if the selected device still has no version. Variant 1 runs once the
 * device is connected. It copies the session's version and MAC onto the selected device, updates
 * analytics, starts a follow-up ProvisioningCallback Single and completes the emitter.
 */
package app.provisioning

import io.reactivex.rxjava3.core.SingleEmitter
import app.gpsbsetup.ProvisioningCallback
import app.devices.ProvisioningUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ProvisioningStepConsumer(
    private val model: PsGpsbProvisioningViewModel,
    private val callback: SingleEmitter<Boolean>,
    private val variant: Int
) : Consumer<Any> {

    override fun accept(it: Any) {
        when (variant) {
            0 -> handleBleStep(it)
            else -> handleConnectedStep(it)
        }
    }

    private fun handleBleStep(it: Any?) {
        (it as Number).toLong()

        val item = model.selectedDeviceState.value
        if (item?.version == null) {
            val error = Throwable("TIMEOUT_BLE_CONNECTION performed")
            callback.onError(error)
        }
    }

    private fun handleConnectedStep(it: Any?) {
        it as Unit

        val current = model.selectedDeviceState.value
        if (current != null) {
            // The previous status subscription is disposed before the device state is replaced.
            model.statusDisposable?.dispose()

            val session = ProvisioningUseCase.getSession()
            // Colons are stripped from the MAC, so "AA:BB:CC" becomes "AABBCC".
            val macAddress = session.macAddress
                .replace(":", "")

            val nextItem = current.copy(
                version = session.version,
                macAddress = macAddress,
                isConnecting = false
            )

            // If there is no analytics data yet, it stays null, because the safe-call copy is
            // skipped.
            model.analyticsProvisioningData = model.analyticsProvisioningData
                ?.copy(bleConnectionStatus = 1)

            nextItem.macAddress?.takeIf { it.isNotBlank() }?.let {
                model.analyticsProvisioningData = model.analyticsProvisioningData
                    ?.copy(macAddress = it)
            }

            model.selectedDeviceState.postValue(nextItem)

            val nextSession = ProvisioningUseCase.getSession()
            // The follow-up Single is added to model.disposables, so it is disposed together with
            // the view model's other subscriptions.
            Single.create(
                ProvisioningCallback(2, model, nextSession)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogErrorConsumer.logDeviceSubscribed, LogErrorConsumer.logErrorDevice)
                .let { model.disposables.add(it) }
        }

        // This runs whether or not a device was selected, so the emitter succeeds even when
        // current is null.
        callback.onSuccess(true)
    }
}
