/*
 * Handles the steps of a device provisioning call for the onboarding view model. The kind value
 * decides whether accept receives the provisioning response, a failure or a Disposable. A response
 * with an issuedAt value marks the device ready, but first looks up the thing name through the
 * product summaries if the device has none. A response without issuedAt, or a failure, restarts
 * the poll timer when showErrorToast is set. When given a Disposable, the selected device takes
 * the session's MAC address and version, and a Single built from SuccessErrorConsumer is started.
 */
package app.onboard.rx

import app.devices.ProductSummaryRepository
import device2.ProvisioningState
import app.devices.ProvisioningUseCase
import app.either.Left
import app.either.Right
import app.errors3.DeviceNotSelectedError
import app.rx.SharedStreams
import app.tasks.SuccessErrorConsumer
import app.util3.addToComposites
import app.util3.ioToMainSingle
import app.util3.retryWithDelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel
import timber.log.Timber

/**
 * The kind value fixes the type that accept casts its item to: 0 expects a provisioning response,
 * 1 a Throwable, and any other value a Disposable. An item of the wrong type throws
 * ClassCastException.
 */
class ProvisionConsumer private constructor(
    private val kind: Int,
    private val viewModel: PsScfOnboardViewModel,
    private val showErrorToast: Boolean,
) : Consumer<Any> {

    constructor(viewModel: PsScfOnboardViewModel, showErrorToast: Boolean) : this(0, viewModel, showErrorToast)

    constructor(showErrorToast: Boolean, viewModel: PsScfOnboardViewModel, kind: Int) : this(kind, viewModel, showErrorToast)

    override fun accept(item: Any) { when (kind) {
    0 -> {
        val response = (item as PsBelneLixProvisioningResponse)
        if (response.data.issuedAt != null) {
            val userData = response.data
            val device = viewModel.mutableDevice.value as PsModelBelneLix?
            if (device == null) {
                // Reports the READY_TO_USE step with a Left error instead of success, and leaves
                // deviceData untouched.
                viewModel.mutableConnectionState.value = ProvisioningState.READY_TO_USE to Left(DeviceNotSelectedError.DEVICE_NOT_SELECTED)
                return
            }
            // Stored before the thing-name check, so deviceData is set on both paths below.
            viewModel.deviceData = userData
            val thingName = device.thingName
            if (thingName == null) {
                // Without a thing name, the ready state is not posted here. Product summaries are
                // fetched and the result goes to ThingNameFailureConsumer, with kind 0 on success
                // and 1 on error.
                val disposable = (viewModel.productSummaryRepo as ProductSummaryRepository).directoryService
                    .getProductSummariesForUser()
                    .flatMap(GetDevicesConsumer(viewModel, 0))
                    .retryWithDelay(5, 5000L)
                    .ioToMainSingle()
                    .subscribe(ThingNameFailureConsumer(viewModel, 0), ThingNameFailureConsumer(viewModel, 1))
                disposable.addToComposites(viewModel.disposables)
            } else {
                // An empty thing name is stored as null: "" gives null, while any non-empty name
                // is kept as it is.
                viewModel.eventName = if (thingName.length <= 0) null else thingName
                viewModel.mutableConnectionState.value = ProvisioningState.READY_TO_USE to Right(Unit)
            }
        } else if (showErrorToast) {
            viewModel.startPollTimer()
        }
    }
    1 -> {
        val err = (item as Throwable)
        Timber.d(err)
        if (showErrorToast) {
            viewModel.startPollTimer()
        }
    }
    else -> {
        item as Disposable
        if (showErrorToast) {
            val device = viewModel.mutableDevice.value as PsModelBelneLix?
                ?: throw Exception("BLE Device Not Selected")
            val session = ProvisioningUseCase.getSession()
            viewModel.mutableDevice.value = device.copy(deviceMacAddress = session.macAddress, fwVersion = session.version)
            val disposable = Single.create(SuccessErrorConsumer(6, viewModel))
                .observeOn(SharedStreams.threeSecondStream)
                .subscribe(LoggingConsumer.LOG_FIRMWARE_INFO_SUBSCRIBED, LoggingConsumer.LOG_ERROR)
            disposable.addToComposites(viewModel.disposables)
        }
    }
} }
}
