/*
 * Handles two steps of device onboarding and reports each one through a SingleEmitter. In mode 0
 * it receives a timer value and signals a connection timeout error if the selected device still
 * has no firmware version. In any other mode it rebuilds the selected device from the current
 * provisioning session. It then stores the new thing name and analytics, publishes the device, and
 * starts Provisioner2 on SharedStreams.threeSecondStream, tracking that subscription in the view
 * model's disposables. It signals success whether or not a device was selected.
 */
package onboarding3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import app.rx.SharedStreams

class ProvisioningConsumer2(
    private val viewModel: PsCSDOnboardProductViewModel,
    private val emitter: SingleEmitter<Boolean>,
    private val mode: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                (value as Number).toLong()
                // No firmware version on the device yet means the connection never completed
                if (viewModel.selectedDeviceLive.value?.fwVersion == null) {
                    emitter.onError(Throwable("TIMEOUT_BLE_CONNECTION performed"))
                }
            }
            else -> {
                val currentDevice = viewModel.selectedDeviceLive.value
                if (currentDevice != null) {
                    // Cancels the earlier onboarding subscription, so it no longer runs alongside
                    // the provisioning started below.
                    viewModel.onboardingSubscription?.dispose()
                    val firmwareInfo = app.devices.ProvisioningUseCase.getSession()

                    // Colons are stripped from the MAC, so "AA:BB:CC" becomes "AABBCC". An
                    // existing thing name is kept; otherwise that stripped MAC is used. The
                    // firmware version comes from the session.
                    val updatedDevice = app.activity.feed.BleDeviceModel(
                        firmwareInfo.macAddress.replace(":", ""), currentDevice.bleDeviceName, currentDevice.bleRssi,
                        firmwareInfo.version, currentDevice.thingName ?: firmwareInfo.macAddress.replace(":", ""), currentDevice.selected
                    )
                    // The door's thing name is its MAC without colons (as for the other products'
                    // set-ups); the status poll and the MQTT check read it under that name.
                    viewModel.updateThingName(updatedDevice.thingName!!)

                    // Both analytics updates use safe calls, so if analyticsData is null it stays
                    // null.
                    viewModel.analyticsData = viewModel.analyticsData?.copy(provisioningAttempt = 1)

                    val name = updatedDevice.macAddress
                    if (!name.isNullOrBlank()) {
                        viewModel.analyticsData = viewModel.analyticsData?.copy(deviceName = name)
                    }

                    // The device is published only after the thing name and analytics are set, so
                    // observers see the finished values.
                    viewModel.selectedDeviceLive.value = updatedDevice

                    val subscription =
                        Single.create(Provisioner2(28, viewModel, app.devices.ProvisioningUseCase.getSession()))
                            .observeOn(SharedStreams.threeSecondStream)
                            .subscribe(
                                ErrorLogger.LOGGER_3,
                                ErrorLogger.LOGGER_4
                            )
                    // Adding the subscription to the view model's disposables ties its disposal to
                    // theirs.
                    viewModel.disposables.add(subscription)
                }

                // Also reached when no device was selected. In that case nothing is provisioned,
                // but the Single still succeeds.
                emitter.onSuccess(true)
            }
        }
    }
}
