/*
 * Routes callback values for many separate flows through one Consumer: BLE status reads, Cognito
 * sign-in, MQTT pet pairing, Wi-Fi provisioning, door schedules and settings, collar setup, and
 * the LTE fence and home maps. The integer kind picks the branch. The untyped first and second
 * slots hold that branch's context and are cast back when used, so a consumer built with a kind
 * must also get the matching value and slot types, or a ClassCastException follows. accept handles
 * some kinds inline and sends the rest to helpers that switch on kind again. Kind 2 keeps a byte
 * buffer in BleManager across calls and may start a restart that ends in a kind 3 consumer. Kind
 * 27 rebuilds the whole LTE home map state.
 */
package app.dispatch2

import actions.DispatchAction
import app.pet.filter.SelectedPetState as PetAddedEvent
import auth.CredentialsFailedException
import app.viewmodel2.LoadStatus as BaseUnitConnectionState
import ble.BleAction
import ble.BleManager
import ble.RestartCommandSender
import ble.RestartConnectionMapper
import ble.RestartErrorConsumer
import ble.RestartErrorResume
import ble.RestartStepLogger
import app.ble.connection.ConnectionBinder as CollarBleClient
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.Map as CborMap
import co.nstant.`in`.cbor.model.UnicodeString
import com.google.gson.reflect.TypeToken
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.scan.ScanResult
import common.LogHelper
import app.util3.RxExtensions
import device.CollarConnectionOptions
import device.ConnectionStatus
import doordetails.PollingErrorConsumer
import doordetails.PollingStopCondition
import app.door.error.BrokerDeliveryError
import app.door.error.ErrorWithMessage
import app.door.error.TagValueUnsetError
import app.either.Left
import app.either.Right
import failures.DeviceNotConnectedError
import app.fences.state.LoadedFenceName as FenceDetailsState
import gpsbsetup.CollarSetupEvent
import app.auth2.ResultDispatcher as MultiConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.ObserverResourceWrapper
import app.util3.subscribeBy
import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.LinkedList
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update
import app.lte.fence.Centroid as BoundsCameraUpdate
import app.lte.fence.CameraUpdate as CameraUpdateState
import app.lte.fence.PetMapMarker as CollarMarker
import app.lte.fence.CollarItem as CollarProductItem
import app.lte.fence.SetupCollar as CradleInfo
import app.lte.fence.NewPetItem as CradleProductItem
import app.lte.fence.NotLoading as CradlesLoaded
import app.dispatch2.errorLogConsumer as ErrorLogConsumer
import ltemap.FencePolygon
import app.lte.fence.FenceScreenLoaded as FenceScreenState
import app.lte.dashboard.copy
import app.lte.fence.LteMapUtils as MapCameraHelper
import app.lte.fence.LoadedMapState as MapReadyState
import app.lte.fence.Current as NoCameraUpdate
import ltemap.NoCradleFound
import app.lte.fence.MapCenter as PositionCameraUpdate
import app.lte.fence.Position as RestoreCameraUpdate
import app.lte.fence.Loaded as SelectedCollarState
import uiutils.CollarUiUtilsKt.Companion.toLatLng
import app.connection2.MqttMessage
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.common.boundary.PsGpsState
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateFriendlyNameResponse
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.data.models.lte.PsLteLostDogModeState
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttCreateTagResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import app.csd.viewmodel.CsdPairingViewModel
import app.devices.GpsbProductRepository as GpsbRepository
import repository.LteProductRequests
import repository.LteRepository
import app.devices.ProductSummaryRepository as ProductRepository
import app.logging.Forest
import repository.SaveLteProduct
import reporting.CrashReporter

/**
 * Kinds with no branch of their own in accept go to handleError's fallback, which treats first as
 * a PsLteSavingFenceListViewModel and second as a PsWelraLix.
 */
class DispatchConsumer(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Consumer<Any> {
    /**
     * Builds a kind 0 consumer with the observer in first and the source in second; note the
     * swapped order. The kind 0 paths shown read only first.
     */
    constructor(source: ObservableSource<*>, observer: ObserverResourceWrapper<*>) : this(0, observer, source)

    override fun accept(t: Any) {
        when (kind) {
            // Kind 0 puts the disposable into the observer wrapper's slot through
            // DisposableHelper.set.
            0 -> setDisposable(t as Disposable)
            1 -> handleString(t as String)
            2 -> {
                val bytes = t as ByteArray
                // This buffer is shared across frames and calls; it collects payload bytes until a
                // terminator frame arrives.
                val buffer = BleManager.receivedBytes
                var status: ConnectionStatus? = null
                // Frames of exactly two bytes are never buffered; only 0xFF 0xFF triggers a
                // decode, and any other two-byte frame is dropped. For example, a five-byte frame
                // adds its bytes 2 to 4, while [0x01, 0x02] is ignored.
                if (bytes.size == 2) {
                    // A 0xFF 0xFF frame ends the buffered CBOR payload
                    if (bytes[0] == (-1).toByte() && bytes[1] == (-1).toByte()) {
                        // Decodes everything buffered since the last terminator as one stream.
                        val decoder = CborDecoder(ByteArrayInputStream(buffer.toByteArray()))
                        val items = LinkedList<DataItem>()
                        // decodeNext returns null at the end of the stream, so the loop gathers
                        // every top-level item.
                        while (true) {
                            val item = decoder.decodeNext() ?: break
                            items.add(item)
                        }
                        // Only the first top-level map is read. With no map, status stays null,
                        // nothing is emitted, and the buffer is still cleared.
                        val mapItem = items.firstOrNull { it.majorType == MajorType.MAP }
                        status =
                            if (mapItem != null) {
                                // statusDisposables is cleared as soon as a status map arrives.
                                BleManager.statusDisposables.clear()
                                // The status text comes from the value stored under the key "w".
                                val wifiState = (mapItem as CborMap).get(UnicodeString("w"))
                                LogHelper.logMessage(Forest.broadcaster, "renderOutNotificationsFromGetStatus - $wifiState")
                                val text = wifiState.toString()
                                // Matching is case-sensitive substring search, checked top to
                                // bottom, so if the text contains more than one status value, the
                                // earliest in this list wins; text with no match gives UNKNOWN.
                                when {
                                    text.contains(ConnectionStatus.CONNECTED.value, false) -> ConnectionStatus.CONNECTED
                                    text.contains(ConnectionStatus.FAILED_CONNECTING.value, false) -> ConnectionStatus.FAILED_CONNECTING
                                    text.contains(ConnectionStatus.UNPROVISIONED.value, false) -> ConnectionStatus.UNPROVISIONED
                                    text.contains(ConnectionStatus.SSID_NOT_FOUND.value, false) -> ConnectionStatus.SSID_NOT_FOUND
                                    text.contains(ConnectionStatus.WRONG_PASSWORD.value, false) -> ConnectionStatus.WRONG_PASSWORD
                                    text.contains(ConnectionStatus.NETWORK_NOT_SUPPORTED.value, false) -> ConnectionStatus.NETWORK_NOT_SUPPORTED
                                    else -> ConnectionStatus.UNKNOWN
                                }
                            } else {
                                null
                            }
                        // Clearing here makes the next payload start from an empty buffer.
                        buffer.clear()
                    }
                } else {
                    // The first two bytes of each frame are a header
                    for (index in bytes.indices) {
                        // The first two bytes of each frame are skipped and never stored.
                        if (index == 0 || index == 1) {
                            continue
                        }
                        buffer.add(bytes[index])
                    }
                }

                // Frames that only add to the buffer, or payloads with no map, leave status null
                // and end here.
                if (status != null) {
                    @Suppress("UNCHECKED_CAST")
                    val connectionState = first as Ref.ObjectRef<ConnectionStatus>
                    @Suppress("UNCHECKED_CAST")
                    val emitter = second as SingleEmitter<ConnectionStatus>
                    // The status is written to the shared ObjectRef before the emitter resolves,
                    // so the caller can read the last status seen.
                    connectionState.element = status
                    when (status) {
                        // CONNECTED holds back success until a restart command has gone out; every
                        // other status resolves the emitter at once.
                        ConnectionStatus.CONNECTED -> {
                            val restart: Single<Unit> =
                                if (BleManager.isConnected(null)) {
                                    // Only the first restart result is kept, via take(1) and
                                    // singleOrError, and BleAction(3) runs when the chain ends,
                                    // whether it succeeds or fails.
                                    BleManager.mConnectionObservable
                                        .flatMap(RestartConnectionMapper)
                                        .doOnNext(RestartStepLogger)
                                        .flatMapSingle(RestartCommandSender)
                                        .onErrorResumeNext(RestartErrorResume)
                                        .take(1L)
                                        .doFinally(BleAction(3))
                                        .singleOrError()
                                } else {
                                    Single.error(DeviceNotConnectedError)
                                }
                            val disposable =
                                restart.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(DispatchConsumer(3, emitter, status), RestartErrorConsumer)
                            // Kept in BleManager.disposables so the restart can be cancelled
                            // together with other BLE work.
                            BleManager.disposables.add(disposable)
                        }
                        else -> emitter.onSuccess(status)
                    }
                }
            }
            3 -> {
                // The cast only checks that the restart chain finished with Unit.
                t as Unit
                LogHelper.logDebug(Forest.broadcaster, "callRestartOnDevice success")
                // Resolves the original status Single with the status captured in second; the kind
                // 2 path creates this consumer with CONNECTED.
                @Suppress("UNCHECKED_CAST")
                (first as SingleEmitter<ConnectionStatus>).onSuccess(second as ConnectionStatus)
            }
            4 -> {
                // Kind 4 stores the newly established connection on the client, replacing any
                // earlier one.
                val connection = t as RxBleConnection
                val client = first as CollarBleClient
                val macAddress = (second as CollarConnectionOptions).macAddress
                client.connection = connection
            }
            // Kind 5 goes to setDisposable's emitter branch and forwards the disposable to the
            // optional callback only while the emitter is live.
            5 -> setDisposable(t as Disposable)
            6 -> {
                // Kind 6 ignores the emitted Observable and runs the optional callback in second
                // only while the emitter in first is still live.
                t as Observable<*>
                val emitter = first as ObservableEmitter<*>
                if (!emitter.isDisposed) {
                    @Suppress("UNCHECKED_CAST")
                    (second as (() -> Unit)?)?.invoke()
                }
            }
            7 -> handleFlag(t as Boolean)
            8 -> handleString(t as String)
            9 -> {
                // Kind 9 disposes the subscription held in first before emitting, so only one
                // message gets through, wrapped as (true, message). This is the shape that
                // handleUpdate's kind 10 branch reads.
                val message = t as MqttMessage
                (first as Disposable?)?.dispose()
                @Suppress("UNCHECKED_CAST")
                (second as ObservableEmitter<Pair<Boolean, MqttMessage?>>).onNext(Pair(true, message))
            }
            // Kinds 10 and 27 share handleUpdate but read the pair differently: kind 10 reads
            // (Boolean, MqttMessage?), and kind 27 reads (cradles, collars).
            10 -> handleUpdate(t as Pair<*, *>)
            11 -> handleFlag(t as Boolean)
            12 -> {
                (t as Number).toLong()
                checkNetworkList()
            }
            13 -> {
                (t as Number).toLong()
                checkNetworkList()
            }
            // Kinds 14 and 15 differ only in which LiveData is posted and what second holds.
            14 -> onScheduleRemoved(t as NetworkResponse<*, *>)
            15 -> onScheduleRemoved(t as NetworkResponse<*, *>)
            16 -> handleServiceResult(t as PsWebServiceResult)
            17 -> {
                // Kind 17 ignores the response body and posts the zone held in second as the
                // updated timezone.
                t as PsCSDProductResponse
                Forest.broadcaster.debug("Timezone Updated")
                (first as PsCSDDoorDetailsViewModel).timeZoneUpdated.postValue(Right(second as TimeZone))
            }
            18 -> {
                t as PsCSDProductShadowResponse
                (first as PsCSDDoorPowerLossViewModel).apply {
                    // The new final act is posted before onFinalActSaved runs.
                    mutablePowerLossState.postValue(Right(second as PsCSDFinalAct))
                    onFinalActSaved()
                }
            }
            19 -> handleFlag(t as Boolean)
            20 -> {
                (t as Number).toLong()
                checkNetworkList()
            }
            21 -> {
                (t as Number).toLong()
                checkNetworkList()
            }
            22 -> handleServiceResult(t as PsWebServiceResult)
            23 -> handleError(t as Throwable)
            24 -> {
                // Kind 24 either assigns the collar to the pet in second or, when there is no pet,
                // posts the setup event right away.
                val collar = t as PsGpsbPetCollar
                val model = first as PsGpsbSettingUpYourCollarViewModel
                val pet = second as PsModelPet?

                if (pet != null) {
                    val completable =
                        RxExtensions.toLiveData(
                            (model.repository as GpsbRepository).assignCollarToPet(
                                collar.collarSerial,
                                collar.moduleId,
                                collar.thingName,
                                pet.petId,
                            ),
                        )
                    // DispatchAction(6) gets the same model and collar.
                    val onComplete = DispatchAction(6, model, collar)
                    // The kind 23 consumer passed here posts the same CollarSetupEvent as the
                    // no-pet path when it is given a Throwable.
                    model.disposables.add(completable.g(DispatchConsumer(23, model, collar), onComplete))
                } else {
                    // With no pet, the collar moves straight on to the setup event.
                    model.mutableState.postValue(CollarSetupEvent(collar))
                }
            }
            25 -> {
                t as PsGpsbUpdateFriendlyNameResponse
                val baseUnitSettingsViewModel = first as PsGpsbBaseUnitSettingsViewModel

                val productLive = baseUnitSettingsViewModel.baseUnitName
                // When the cached product is null, the value set back is null as well, so a
                // missing product stays missing.
                val product = productLive.value as PsGpsbProduct?
                productLive.value =
                    product?.let {
                        // The new name in second is passed as the first positional argument of the
                        // preferences copy; every other preference is kept.
                        val preferences = it.preferences.copy(second as String)
                        it.copy(preferences = preferences)
                    }

                // Runs whether or not a product was cached.
                baseUnitSettingsViewModel.connectionState.update { BaseUnitConnectionState.Disabled }
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val cradles = t as List<PsLteCradle>
                val model = first as PsWelraLixViewModel
                // collarsState is set to loaded before the cradle check, so it is updated even
                // when no cradle is found.
                model.collarsState.postValue(CradlesLoaded.INSTANCE)
                (cradles.firstOrNull() as PsLteCradle?)?.let { cradle ->
                    model.fencesState.postValue(
                        (second as FenceScreenState).copy(
                            cradle = cradle,
                            navigateTo = CradleInfo(cradle.thingName, cradle.productType),
                        ),
                    )
                } ?: model.eventState.postValue(NoCradleFound)
            }
            27 -> handleUpdate(t as Pair<*, *>)
            28 -> {
                val fenceWithCollars = t as PsWelraLixWithCollars
                val model = first as PsWelraLixDetailsViewModel
                // fenceWithCollars is set directly, while the title is posted. isEditable is kept from
                // the earlier state.
                model.fenceWithCollars = fenceWithCollars
                // hasAnyActiveSubscription comes from the earlier state in second; only the
                // friendly name is new.
                val detailsState = second as FenceDetailsState
                model.detailsState.postValue(
                    FenceDetailsState(fenceWithCollars.fence.friendlyName, detailsState.hasAnyActiveSubscription),
                )
            }
            else -> handleError(t as Throwable)
        }
    }

    fun setDisposable(disposable: Disposable) {
        when (kind) {
            // Kind 0 stores the disposable in the observer wrapper. Every other kind treats first
            // as an emitter and forwards only while it is live.
            0 -> DisposableHelper.set(first as ObserverResourceWrapper<*>, disposable)
            else -> {
                val delegate = first as ObservableEmitter<*>
                if (!delegate.isDisposed) {
                    @Suppress("UNCHECKED_CAST")
                    (second as ((Disposable) -> Unit)?)?.invoke(disposable)
                }
            }
        }
    }

    fun handleString(string: String) {
        when (kind) {
            1 -> {
                // Kind 1 ignores the string and resolves the emitter with the session captured in
                // second.
                val cognitoSession = second as CognitoUserSession
                @Suppress("UNCHECKED_CAST")
                val cognitoEmitter = first as SingleEmitter<CognitoUserSession>
                cognitoEmitter.onSuccess(cognitoSession)
            }
            else -> {
                // The loading signal is posted only when first is non-null and differs from the
                // new string. For example, first "a" with "b" posts, "a" with "a" does nothing,
                // and a null first never posts.
                val response = first as String?
                if (response != null && response != string) {
                    (second as PsBaseViewModel).loadingData.postValue(Unit)
                }
            }
        }
    }

    fun handleUpdate(updatedCollarsAndCradles: Pair<*, *>) {
        when (kind) {
            10 -> {
                // The Boolean and message are the pair built by kind 9 or by other emitters on the
                // same stream.
                val success = updatedCollarsAndCradles.first as Boolean
                val mqttMessage = updatedCollarsAndCradles.second

                // A (false, null) pair counts as a delivery failure: it posts the error and stops
                // both pairing subscriptions. A (true, null) pair does nothing.
                if (!success && mqttMessage == null) {
                    val model = first as CsdPairingViewModel
                    model.pairingErrorsMutable.postValue(Left(BrokerDeliveryError.INSTANCE))
                    model.pairingSubscription?.dispose()
                    model.stateSubscription?.dispose()
                } else if (mqttMessage != null) {
                    (mqttMessage as MqttMessage).takeUnless { it.message.isBlank() }?.let {
                        val model = first as CsdPairingViewModel
                        val product = second as PsModelPet
                        val tag = model.pairingStatus
                        val errorMutable = model.pairingErrorsMutable

                        // Without a pairing tag, the response cannot be checked, so an error is
                        // posted and the message is not parsed.
                        if (tag == null) {
                            errorMutable.postValue(Left(TagValueUnsetError.INSTANCE))
                        } else {
                            // A plain Gson is used if the project-specific instance is null.
                            val gson = PsMqttCreateTagResponse.psMqttCreateTagResponseGson()
                            val text = it.message
                            val parsed: PsMqttBaseResponse? =
                                try {
                                    (gson ?: Gson()).fromJson<PsMqttBaseResponse>(
                                        text,
                                        object : TypeToken<PsMqttCreateTagResponse>() {}.type,
                                    )
                                } catch (e: Exception) {
                                    // A parse failure is recorded twice and logged, then becomes
                                    // null, so that message is dropped with no error posted to the
                                    // view model.
                                    CrashReporter.recordException(Throwable("Error parsing the next message: $text, exc: $e"))
                                    CrashReporter.recordException(e)
                                    Forest.broadcaster.debugThrowable(e)
                                    null
                                }
                            (parsed as PsMqttCreateTagResponse?)?.let { resp ->
                                resp.error?.let {
                                    errorMutable.postValue(
                                        Left(
                                            ErrorWithMessage(
                                                "Error in Message Response: ${it.toString()}",
                                            ),
                                        ),
                                    )
                                } ?: run {
                                    // All four fields must match the pending tag and pet. A
                                    // response that does not match is ignored and the
                                    // subscriptions stay open for later messages.
                                    if (resp.meta.messageType == PsMqttMessageType.CSD_PET_PAIRING_PET_TAG_CREATE.value &&
                                        resp.data.tagId == tag.tagId &&
                                        resp.data.petId == product.petId &&
                                        resp.data.accessKey == tag.accessKey
                                    ) {
                                        Forest.broadcaster.debug(resp.toString())
                                        // Pairing is completed before the subscriptions are
                                        // disposed and before success is posted to both event
                                        // streams.
                                        model.completePairing()
                                        model.pairingSubscription?.dispose()
                                        model.stateSubscription?.dispose()
                                        model.pairingEventsMutable.postValue(Right(product))
                                        model.dataEvents.postValue(Right(Unit))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collars = updatedCollarsAndCradles.second as List<PsLteCollar>
                val model = first as PsLteHomeViewModel

                val currentLocation = model.productState.value.currentLocation
                @Suppress("UNCHECKED_CAST")
                val realCradles = updatedCollarsAndCradles.first as List<PsLteCradle>?
                val collarsWithDistance =
                    if (collars.isEmpty()) {
                        // When there are no collars, the cradle list must be non-null, or the !!
                        // throws. Only the first cradle becomes a single product item.
                        val nonEmptyCradles = realCradles!!.takeUnless { it.isEmpty() }
                        if (nonEmptyCradles != null) {
                            (nonEmptyCradles.firstOrNull() as PsLteCradle?)?.let {
                                listOf(
                                    CradleProductItem(
                                        it.thingName,
                                        it.productType,
                                    ),
                                )
                            }
                                ?: emptyList()
                        } else {
                            emptyList()
                        }
                    } else {
                        // Each collar's distance is measured from the location in the current
                        // product state.
                        collars.map {
                            val distance = model.calculateDistanceToCollar(it, currentLocation)
                            CollarProductItem(it, distance, null)
                        }
                    }
                val currentCameraPosition = model.productState.value
                // The render-ready flag is carried over only when the previous render state is
                // MapReadyState; otherwise it is false.
                val renderStatus =
                    (currentCameraPosition?.mapState?.mapRenderState as? MapReadyState)?.isMapReadyForRender ?: false

                // Markers, fences and selection use only activated, licensed collars that are not
                // charging. The product list above still uses every collar.
                val collarsWithLocation = collars.filter { it.isActivated && it.lteConnection.hasLicense && !it.isBatteryChargingOrBeingPowered }
                val mapRenderState = MapReadyState(renderStatus)
                val lanveLio = model.selectedCollarThingName
                val fencesMap = hashMapOf<String, PsGpsState>()
                val collarItems = mutableListOf<CollarMarker>()
                val mapPoints = mutableListOf<LatLng>()

                // The index counts filtered collars, including ones with no location, so marker
                // indexes can skip. For example, with A having no location followed by B, B gets
                // index 1.
                var index = 0
                collarsWithLocation.iterator().forEach {
                    @Suppress("NAME_SHADOWING") val index = index++
                    val location = it.currentLocation
                    if (location != null) {
                        collarItems.add(model.createCollarItem(it, index, location))
                    }

                    // Fences are keyed by fenceId, so collars sharing a fence give one polygon,
                    // and the last collar's gpsState wins.
                    if (it.isFenceEnabled) {
                        it.fence?.let {
                            fencesMap[it.fenceId] = it.gpsState
                        }
                    }
                }

                // The selected collar must also pass the filter above; a charging or unlicensed
                // collar counts as not selected.
                val selectedCollar =
                    collarsWithLocation.firstOrNull {
                        it.thingName == lanveLio &&
                            !it.isBatteryChargingOrBeingPowered
                    }
                val lastState = model.productState
                val currentLocation1 = lastState.value.currentLocation

                // If the same collar stays selected and both locations are known, both points go
                // into the bounds. Else, if the selected collar has a location, that location
                // becomes the position. Otherwise every marker location goes into the bounds. The
                // second value is null in all three cases.
                val boundsOf: Pair<LatLng?, LatLngBounds?> =
                    when {
                        (lanveLio != null) && (lastState.value.selectedCollar == lanveLio) && (currentLocation1 != null) && (
                            selectedCollar?.currentLocation != null
                        ) -> {
                            mapPoints.addAll(
                                listOf(selectedCollar.currentLocation!!.toLatLng(), currentLocation1),
                            )
                            null to null
                        }
                        selectedCollar?.currentLocation != null -> {
                            selectedCollar.currentLocation!!.toLatLng() to null
                        }
                        else -> {
                            mapPoints.addAll(
                                collarItems.map {
                                    it.location
                                },
                            )
                            null to null
                        }
                    }

                val fences =
                    fencesMap.map {
                        FencePolygon(
                            it.key,
                            it.value.areaCoordinates.map { it.toLatLng() },
                        )
                    }
                // The saved camera is used only when no collar was selected in the previous state.
                val cameraState =
                    if (lastState.value.selectedCollar == null) {
                        model.savedCameraState
                    } else {
                        null
                    }
                // The bounds come from whichever points the branch above added and may be null;
                // the camera choice below checks for that.
                val boundsOf2 = MapCameraHelper.boundsOf(mapPoints)

                // Without a selected position, center on the average of the collar locations
                val defaultLocation =
                    boundsOf.first
                        ?: collarsWithLocation
                            .mapNotNull { it.currentLocation }
                            .flatMap {
                                // Each location is flattened into a lat, lng float pair, so
                                // precision drops to Float.
                                listOf(it.lat.toFloat(), it.lng.toFloat())
                            }.toFloatArray()
                            .let { coordinates ->
                                val center = floatArrayOf(0.0f, 0.0f)
                                // Sums the latitudes and longitudes in pairs. For example, (10,
                                // 20) and (12, 24) sum to (22, 44) and average to (11, 22).
                                for (i in coordinates.indices step 2) {
                                    center[0] += coordinates[i]
                                    center[1] += coordinates[i + 1]
                                }
                                // With no located collars, pairCount is 0 and 0/0 gives NaN, which
                                // the takeIf below turns into a null default location.
                                val pairCount = (coordinates.size / 2).toFloat()
                                center[0] /= pairCount
                                center[1] /= pairCount
                                center
                            }
                            .takeIf {
                                !it[0].isNaN() && !it[1].isNaN()
                            }?.let {
                                LatLng(it[0].toDouble(), it[1].toDouble())
                            }

                val oldLocation = lastState.value.currentLocation
                val hasShowFenceFlow = lastState.value.mapState.showFences
                // A selected collar drives the camera through buildCameraState, with its lost-dog
                // mode flag. Otherwise the choice falls through in order: the saved camera, a
                // bounds fit, the average position, then the old location, both at zoom 14, and
                // finally no update.
                val cameraState1: CameraUpdateState =
                    if (selectedCollar != null) {
                        MapCameraHelper.buildCameraState(
                            selectedCollar.lostDogModeState == PsLteLostDogModeState.ACTIVE,
                            selectedCollar.currentLocation?.toLatLng(),
                            oldLocation,
                            hasShowFenceFlow,
                            false,
                        )
                    } else {
                        when {
                            (cameraState != null) && (hasShowFenceFlow.not()) -> RestoreCameraUpdate(cameraState, false)
                            cameraState != null -> NoCameraUpdate(false)
                            (boundsOf2 != null) -> BoundsCameraUpdate(boundsOf2, false)
                            defaultLocation != null -> PositionCameraUpdate(defaultLocation, 14.0f, false)
                            oldLocation != null -> PositionCameraUpdate(oldLocation, 14.0f, false)
                            else -> NoCameraUpdate(false)
                        }
                    }
                val mapStateUpdaterObject =
                    lastState.value.mapState.copy(
                        mapRenderState = mapRenderState,
                        collars = collarItems,
                        fences = fences,
                        cameraUpdateState = cameraState1,
                    )
                // The map state and the product list are written in one update, so observers never
                // see one changed without the other.
                lastState.update {
                    it.copy(
                        mapState = mapStateUpdaterObject,
                        products = collarsWithDistance,
                    )
                }
                // The BooleanRef works as a one-shot flag: it is read and reset here, so only the
                // first update after it is set moves to the selected collar.
                val newCollarFound = second as Ref.BooleanRef
                val wasNewCollarFound = newCollarFound.element
                newCollarFound.element = false
                if (!wasNewCollarFound ||
                    model.selectedCollarThingName == null
                ) {
                    null
                } else {
                    collars
                }?.find {
                    it.thingName == model.selectedCollarThingName
                }?.let {
                    model.lanveLioWithLocation(it.thingName, it.currentLocation, null, false)
                }
                // An open collar detail is refreshed with that collar's latest data; if the collar
                // is no longer in the list, the detail is left as it was.
                val lastLocation = model.collarState
                (lastLocation.value as? SelectedCollarState)?.let { selectedState ->
                    collars.find {
                        it.thingName == selectedState.location.thingName
                    }?.let {
                        lastLocation.update { _ ->
                            selectedState.copy(
                                location = it,
                            )
                        }
                    }
                }

                // isFirstLoad is cleared before the requests start, so the fetch-and-save runs
                // once, and only after a non-empty collar list arrives.
                if (model.isFirstLoad && collars.isNotEmpty()) {
                    model.isFirstLoad = false

                    val refreshes =
                        collars.map {
                            val productType = it.productType
                            val thingName = it.thingName
                            val repository = model.repository as LteRepository
                            LteProductRequests.fetchProduct(repository.lteApi, productType, thingName)
                                .flatMapCompletable(SaveLteProduct(repository, thingName))
                        }
                    model.disposables.add(
                        RxExtensions.toLiveData(Completable.merge(Flowable.fromIterable(refreshes), 1)).subscribeBy(
                            onError = ErrorLogConsumer(1, Forest.broadcaster),
                        ),
                    )
                }
                // Clearing first keeps a single one-second ticker alive per update; each new
                // update replaces the ticker with one bound to the new collar list.
                model.refreshDisposables.clear()
                val interval =
                    Observable.interval(1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, TimeUnit.MILLISECONDS)
                val refreshDisposable =
                    RxExtensions.scheduleObservable(interval).subscribeBy(
                        onNext = androidx.lifecycle.w0_2(8, collars, model),
                    )
                model.refreshDisposables.add(refreshDisposable)
                // Also added to the model's main disposables, so clearing those stops the ticker
                // too.
                model.disposables.add(refreshDisposable)
            }
        }
    }

    fun handleError(throwable: Throwable) {
        when (kind) {
            // Kind 23 falls back to the collar setup event for the collar in second; every other
            // kind reaching here schedules a fence save.
            23 -> {
                (first as PsGpsbSettingUpYourCollarViewModel).mutableState.postValue(CollarSetupEvent(second as PsGpsbPetCollar))
            }
            else -> {
                (first as PsLteSavingFenceListViewModel).scheduleFenceSave(second as PsWelraLix)
            }
        }
    }

    fun onScheduleRemoved(networkResponse: NetworkResponse<*, *>) {
        when (kind) {
            // Kind 14 posts to scheduleResult, sets scheduleStatus to true and logs the event's
            // id; kind 15 posts to mutableScheduleResult and logs the id string held in second.
            14 -> {
                val mod = first as PsCSDScheduleViewModel
                mod.scheduleResult.postValue(Right(networkResponse))
                mod.scheduleStatus.postValue(true)
                Forest.broadcaster.info("Schedule ${(second as PsCSDScheduleEvent).scheduleId} has been removed successfully!")
            }
            else -> {
                val mod = first as PsCSDScheduleViewModel
                mod.mutableScheduleResult.postValue(Right(networkResponse))
                Forest.broadcaster.info("Schedule ${second as String} has been removed successfully!")
            }
        }
    }

    fun handleFlag(flag: Boolean) {
        when (kind) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val emitter = first as SingleEmitter<CognitoCredentialsProvider>
                // Nothing is emitted once the Single is disposed. A false flag fails it with
                // CredentialsFailedException, and true resolves it with the provider in second.
                if (!emitter.isDisposed) {
                    if (!flag) {
                        emitter.onError(CredentialsFailedException())
                    } else {
                        emitter.onSuccess(second as CognitoCredentialsProvider)
                    }
                }
            }
            // Kind 11 saves the CSD network in second; kinds 19 and any others reaching here
            // connect to the GPSB network in second.
            11 -> (first as PsCSDOnboardProductViewModel).saveWifiNetwork(second as PsCSDWifiNetwork)
            else -> (first as PsGpsbProvisioningViewModel).connectToWifiNetwork(second as PsGpsbWifiNetwork)
        }
    }

    fun handleServiceResult(newResult: PsWebServiceResult) {
        when (kind) {
            16 -> {
                val mod = first as PsCSDDoorDetailsViewModel
                // Pending detail work is cleared whatever the result.
                mod.detailsDisposables?.clear()
                val doorSerial = second as String

                // A successful result starts polling the user's product summaries until
                // PollingStopCondition says to stop; a failed one posts Right(false) as the door
                // serial result.
                if (newResult.status) {
                    mod.detailsDisposables?.clear()
                    // The stop condition and the result consumer share this BooleanRef, which
                    // starts true; it is how the two pass state between them.
                    val boolValue = Ref.BooleanRef().apply { element = true }

                    val polling =
                        RxExtensions.scheduleRequest(
                            (mod.productSummaryRepo as ProductRepository).api.getProductSummariesForUser(),
                        ).repeatUntil(PollingStopCondition(0, mod, boolValue))
                            .subscribe(MultiConsumer(boolValue, mod, doorSerial, 7), PollingErrorConsumer)
                    // Added to both sets so either clear stops the polling.
                    mod.detailsDisposables.add(polling)
                    mod.disposables.add(polling)
                } else {
                    mod.mutableDoorSerial.postValue(Right(false))
                }
            }
            else -> {
                (first as PsGpsbAddPetViewModel).mutableResult.postValue(PetAddedEvent(second as PsModelPet))
            }
        }
    }

    fun checkNetworkList() {
        when (kind) {
            12 -> {
                val emitter = first as ObservableEmitter<*>
                // When the timer fires with no networks, the emitter fails; onError disposes a
                // create-style emitter, so the onComplete after it has no effect. With networks
                // present, the stream just completes.
                if (!emitter.isDisposed) {
                    with(second as PsCSDOnboardProductViewModel) {
                        val networks = wifiNetworksLive.value
                        if (networks == null || (networks as List<*>).size == 0) {
                            emitter.onError(Throwable("Timeout getting the network list"))
                        }
                    }
                    emitter.onComplete()
                }
            }
            // Kind 13 posts the step list held in second.
            13 -> (first as PsCSDOnboardProductViewModel).onboardingStepLive.postValue(second as ArrayList<Any>)
            20 -> {
                val emitter = first as ObservableEmitter<*>
                if (!emitter.isDisposed) {
                    with(second as PsGpsbProvisioningViewModel) {
                        val networks = provisioningDataLiveData.value
                        if (networks == null || (networks as List<*>).size == 0) {
                            emitter.onError(Throwable("Timeout getting the network list"))
                        }
                    }
                    emitter.onComplete()
                }
            }
            else -> (first as PsGpsbProvisioningViewModel).eventSubject.postValue(second as ArrayList<ScanResult>)
        }
    }
}

/** The camera the home map last stood at, restored when no collar was selected before (kind 27). */
private val PsLteHomeViewModel.savedCameraState get() = lastCameraPosition

/** The flag the home view model also hands to buildCameraState in this place (kind 27). */
private val app.lte.fence.HomeMapViewState.showFences get() = userHasMovedCamera
