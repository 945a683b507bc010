/*
 * Maps values inside RxJava chains for BLE collar connections and for LTE, GPSB, CSD and TORSAVO
 * screens, with the constructor's kind choosing which unrelated behaviour apply runs. The BLE
 * kinds build byte payloads and send them through BleDeviceManager.sendRequest. Other BLE kinds
 * filter scan results, prune stale beacon entries, open connections with retries or reassemble
 * multi-packet responses. The screen kinds read from repositories or the API and shape the results
 * into view state. Per-kind inputs arrive through owner and argument, which are often mutable
 * lists, maps, IntRefs or view-model fields that are changed in place across calls. Some kinds
 * hand off to another instance: kind 2 chains into kind 9, and kind 20 maps through kind 19.
 */
package ble.lte.commands

import beacon.BeaconParser
import app.ble.connection.ConnectionBinder
import app.dratavel.PetListElement
import app.dratavel.ViewType
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.Timeout
import com.polidea.rxandroidble3.scan.IsConnectable
import com.polidea.rxandroidble3.scan.ScanResult
import common.RxFilters
import completables.CompletableTask
import app.door.error.BrokerDeliveryError
import app.ble2.BleDeviceManager
import connection.CollarListMapper
import app.ble2.ConnectionStepMapper
import app.ble2.IgnoredNotifyMapper
import app.ble2.PayloadStringMapper
import app.ble2.RetryHandler
import app.ble2.ServiceUuidMapper
import connection.SubscribeLogger
import app.lte.fence.FenceScreenLoaded
import app.lte.fence.Fences
import dashboard.FirmwareResultMapper
import app.lte.fence.NavigateNone
import app.lte.fence.NoCollars
import app.lte.fence.NoFences
import app.lte.fence.NoFencesUpdatingCollar
import app.lte.fence.FenceViewState as ScreenState
import app.data.dao.LteCradleLoader as CradleQueryCallable
import app.data.dao.LteCradleDao
import app.data.dao.CsdAccessKeyDao
import app.errors.ErrorCode
import app.lte.fence.LoadStepMapper
import model.errors.FenceWithCollarsNotFoundError
import io.reactivex.rxjava3.functions.Function
import app.fence.CollarsMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.rx.Timed
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.logging.Forest
import device.BeaconData
import device.CollarConnectionOptions
import device.DeviceModel
import device.EphemerisData
import device.Fence
import app.mqtt.SyncContext
import mtu.MtuTransformer
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.PsBleScanResult
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCollarFirmwareResult
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.data.models.lte.PsLteProductPreferences
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.data.models.rensatix.mqtt.PsLteMqttCollarBleProximityRequest
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionCheckingViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import notifications.FifthPreferenceToggle
import notifications.FourthPreferenceToggle
import notifications.SecondPreferenceToggle
import notifications.ThirdPreferenceToggle
import notifications.enabled
import protocol.command.ChipFamily
import protocol.command.CommandType
import protocol.command.ReservedCommandE as EphemerisCommand
import protocol.command.ReservedCommandM as FenceCommand
import protocol.command.ReservedCommandO as FirmwareVersionCommand
import protocol.command.ReservedCommandN as UtcTimeCommand
import app.db.room.QueryStatement
import app.db.room.SelectorLambda
import app.devices.GpsbProductRepository as GpsbRepositoryImpl
import repository.LteMappers
import app.devices.CollarRepository as LteRepositoryImpl
import repository.LteSettingsRefresh
import app.devices.LteSyncActions
import repository.RtcUtils
import app.network.Success
import app.error.QueryObservables
import collar.support.FenceWithCollarsViewData
import collar.support.SelectCollarsViewData
import collar.support.ThingNameComparator
import app.ble.CommandStep
import scanning.ScanRequest
import steps.InvalidResponseException
import app.tasks.BackgroundTask
import transformers.SharedConnectionTransformer
import app.util3.AppUtilsKt
import ble.lte.commands.ScheduleOwnership as CommonUtils
import app.util3.formatMacAddress
import app.util3.roundDoubleToInt
import app.data.dao.DefaultsHolder
import app.util3.PetRequestBuilders

/**
 * One Function whose behaviour depends on kind; owner and argument are cast to a different type
 * for each kind, so passing the wrong types for a kind throws ClassCastException at apply time.
 */
class ScanResultMapper(val kind: Int, val owner: Any?, val argument: Any?) : Function<Any, Any> {

    /**
     * Kind 4 sends ephemeris data, kind 5 sends a fence, and every other kind (6 from apply) sends
     * the UTC time; each response passes through extractAck before its handler.
     */
    fun sendLteCommand(connection: RxBleConnection): CompletableSource {
        when (this.kind) {
            4 -> {
                val manager = (this.owner as ConnectionBinder).device as BleDeviceManager
                val ephemerisData = this.argument as EphemerisData
                val single = Single.just(connection)
                val r = CommandType.LTE_SET_EPHEMERIS_DATA
                // Ephemeris layout is one version byte, one flags byte, the data length and the
                // offset as short fields, and then the raw data bytes; for example, three data
                // bytes give a length field of 3.
                val bs = (PetRequestBuilders.toSingleByteList(ephemerisData.version) +
                        PetRequestBuilders.toSingleByteList(ephemerisData.flags) +
                        PetRequestBuilders.toShortBytes(ephemerisData.data.size) +
                        PetRequestBuilders.toShortBytes(ephemerisData.offset) +
                        (ephemerisData.data as List<Byte>)).toByteArray()
                return BleDeviceManager.extractAck(BleDeviceManager.sendRequest(manager, single, EphemerisCommand(r, null, bs, 10)))
                        .flatMapCompletable(IgnoredNotifyMapper.INSTANCE)
            }

            5 -> {
                val manager = (this.owner as ConnectionBinder).device as BleDeviceManager
                val fence = this.argument as Fence
                val single = Single.just(connection)
                // The connection first passes through FlatMapFunction with kind 19 and this fence,
                // and the request is sent on whatever connection that step emits.
                val single2 = single.flatMap(FlatMapFunction(19, fence) as io.reactivex.rxjava3.functions.Function<RxBleConnection, Single<RxBleConnection>>)
                val r = CommandType.LTE_SET_FENCE_DATA
                val timeStampStr = fence.timestamp.time.toString()
                // a 13-digit value is in milliseconds and is sent in seconds
                val timeStampStr2 = if (timeStampStr.length == 13) timeStampStr else null
                // For example, 1234567890123 has 13 digits and is sent as 1234567890; a timestamp
                // of any other length is sent unchanged.
                val timestampBytes = PetRequestBuilders.toLongBytes(timeStampStr2?.toLong()?.div(1000) ?: timeStampStr.toLong())
                        .toByteArray().toList()
                // the id is sent as a zero-terminated string
                val idBytes = fence.id.toString().toByteArray(StandardCharsets.UTF_8).toList() + PetRequestBuilders.zeroBytes(1)
                // The timestamp bytes are zero-padded to at least four bytes; a longer encoding is
                // kept whole and nothing is trimmed.
                val paddedTimestamp = timestampBytes.toByteArray() + PetRequestBuilders.zeroBytes(
                        if (timestampBytes.size > 4) 0 else 4 - timestampBytes.size).toByteArray()
                val center = fence.circle.center
                // Coordinates are scaled by one million and rounded to ints, so latitude 12.345678
                // becomes 12345678; the radius is scaled by 1000, so 2.5 becomes 2500.
                val circleBytes = PetRequestBuilders.toIntBytes(roundDoubleToInt(center.latitude * 1000000.0)).toByteArray() +
                        PetRequestBuilders.toIntBytes(roundDoubleToInt(center.longitude * 1000000.0)).toByteArray() +
                        PetRequestBuilders.toIntBytes(roundDoubleToInt(fence.circle.radius * 1000)).toByteArray()
                val vertexBytes = ArrayList<Byte>()
                // Each vertex adds its latitude and then its longitude, using the same million
                // scaling, in list order.
                for (vlaVertex in fence.vertices) {
                    vertexBytes.addAll((PetRequestBuilders.toIntBytes(roundDoubleToInt(vlaVertex.latitude * 1000000.0)).toByteArray() +
                            PetRequestBuilders.toIntBytes(roundDoubleToInt(vlaVertex.longitude * 1000000.0)).toByteArray()).toList())
                }
                val vertexCount = PetRequestBuilders.toSingleByteList(fence.vertices.size)
                val byteArrayList = ArrayList<Byte>()
                byteArrayList.addAll(vertexCount)
                byteArrayList.addAll(vertexBytes)
                // the polygon block is padded to 257 bytes
                val polygonBytes = vertexCount.toByteArray() + vertexBytes.toByteArray() + PetRequestBuilders.zeroBytes(
                        if (byteArrayList.size > 257) 0 else 257 - byteArrayList.size).toByteArray()
                val trailer = PetRequestBuilders.zeroBytes(1).toByteArray()
                // The final payload order is timestamp, zero-terminated id, circle, polygon block,
                // and one trailing zero byte.
                val bs = (paddedTimestamp + idBytes) + circleBytes + polygonBytes + trailer
                return BleDeviceManager.extractAck(BleDeviceManager.sendRequest(manager, single2, FenceCommand(r, null, bs, 10)))
                        .flatMapCompletable(IgnoredNotifyMapper.INSTANCE)
            }

            else -> {
                val manager = (this.owner as ConnectionBinder).device as BleDeviceManager
                val date = this.argument as Date
                val single = Single.just(connection)
                val r = CommandType.LTE_SET_UTC_TIME
                // Milliseconds are converted to whole seconds, rounding toward zero, so 5500 ms is
                // sent as 5.
                val bs = PetRequestBuilders.toLongBytes(
                        date.time.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)).toByteArray()
                return BleDeviceManager.extractAck(BleDeviceManager.sendRequest(manager, single, UtcTimeCommand(r, null, bs, 10)))
                        .flatMapCompletable(IgnoredNotifyMapper.INSTANCE)
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 4 to 6 share sendLteCommand, 3 and 10 share readFromConnection, 15
     * and 16 share observeGpsbProduct, 17 and 24 share mapCollarList, and 22 and 26 share
     * loadLteStatus.
     */
    override fun apply(obj: Any): Any {
        when (kind) {
            0 -> {
                val scheduler = argument as Scheduler
                val unit = owner as TimeUnit
                // Wraps the emitted value with the scheduler's current time, expressed in the unit
                // given by owner.
                return Timed(obj, scheduler.now(unit), unit)
            }

            1 -> {
                val scanResult = obj as ScanResult
                val list = owner as List<DeviceModel>
                // With an empty model list, no name or beacon check is made and only the duplicate
                // check below applies.
                if (list.isNotEmpty()) {
                    // A prefix of "-1" demands an exact match between the device name and
                    // deviceName; any other prefix is a case-sensitive startsWith test, and a null
                    // device name fails it.
                    val nameMatches = list.any { deviceModel ->
                        if (deviceModel.prefix == "-1") {
                            scanResult.bleDevice.name == deviceModel.deviceName
                        } else {
                            val name = scanResult.bleDevice.name
                            name != null && name.startsWith(deviceModel.prefix, false)
                        }
                    }
                    if (!nameMatches) {
                        // devices without a matching name may still be found by their beacon data
                        val beaconMatches = list.any { deviceModel ->
                            if (!deviceModel.supportScanByBeacon) {
                                return@any false
                            }
                            var beaconData: BeaconData? = null
                            try {
                                // A parse failure is treated the same as having no beacon data.
                                beaconData = BeaconParser.parse(scanResult)
                            } catch (unused: Exception) {
                            }
                            // Only connectable advertisements can match by beacon.
                            if (beaconData == null || scanResult.isConnectable() != IsConnectable.CONNECTABLE) {
                                return@any false
                            }
                            val productType = deviceModel.productType ?: return@any false
                            // The model needs a non-null product type equal to the beacon's, and
                            // the advertised MAC must equal the beacon's MAC without regard to
                            // case.
                            beaconData.productType == productType &&
                                    scanResult.bleDevice.macAddress.lowercase() == beaconData.bleMacAddress.lowercase()
                        }
                        if (!beaconMatches) {
                            return Observable.empty<ScanResult>()
                        }
                    }
                }
                // A result whose MAC exactly matches one already in argument is dropped. This
                // comparison is case-sensitive, unlike the beacon check. The zero-or-one-item
                // Observable suits a flatMap.
                val deviceList = argument as ArrayList<ScanResult>
                for (scanResult2 in deviceList) {
                    if (scanResult.bleDevice.macAddress == scanResult2.bleDevice.macAddress) {
                        return Observable.empty<ScanResult>()
                    }
                }
                return Observable.just(scanResult)
            }

            2 -> {
                obj as Unit
                val manager = (owner as ConnectionBinder).device as BleDeviceManager
                val connectionOpts = argument as CollarConnectionOptions
                // A fresh counter is made for each apply call and shared by RetryHandler across
                // every retry of this one chain.
                val retryCount = Ref.IntRef()
                // Looks up the device by MAC and connects through a kind 9 mapper; on error,
                // RetryHandler decides whether to resubscribe, and it receives the counter,
                // manager, options and 2.
                return manager.getDevice(connectionOpts.macAddress)
                        .flatMapObservable(ScanResultMapper(9, connectionOpts, manager))
                        .retryWhen(RetryHandler(retryCount, manager, connectionOpts, 2))
                        .doOnSubscribe(SubscribeLogger)
            }

            3 -> {
                return readFromConnection(obj as RxBleConnection)
            }

            4 -> {
                return sendLteCommand(obj as RxBleConnection)
            }

            5 -> {
                return sendLteCommand(obj as RxBleConnection)
            }

            6 -> {
                return sendLteCommand(obj as RxBleConnection)
            }

            7 -> {
                obj as Long
                val scanRequest = owner as ScanRequest
                // Without a stale timeout, the map is never pruned and this inner stream never
                // emits.
                return if (scanRequest.staleTimeout != null) {
                    val date = Date(System.currentTimeMillis())
                    val rangingTimestampMap = argument as HashMap<Any?, Any?>
                    val iterator = rangingTimestampMap.entries.iterator()
                    var removed = false
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val scanTimestamp = (entry.value as BeaconData).scanTimestamp
                        // For example, at now = 10000 with scanTimestamp 7000 and staleTimeout
                        // 3000, the age of 3000 is not below the limit, so the entry is removed.
                        if (date.time - scanTimestamp >= scanRequest.staleTimeout!!.toLong()) {
                            iterator.remove()
                            removed = true
                        }
                    }
                    // The same map, already mutated, is emitted only when something was removed;
                    // otherwise never() keeps the stream silent.
                    if (removed) Observable.just(rangingTimestampMap) else Observable.never()
                } else {
                    Observable.never()
                }
            }

            8 -> {
                // As a side effect, the notification stream is stored on the manager; the
                // connection from argument is returned as it is.
                val responseNotifications = obj as Observable<ByteArray>
                (owner as BleDeviceManager).cachedConnection = responseNotifications
                return argument as RxBleConnection
            }

            9 -> {
                val device = obj as RxBleDevice
                val connectionOpts = owner as CollarConnectionOptions
                val manager = argument as BleDeviceManager
                // Connects using the options' autoConnect and a timeout in milliseconds, shares
                // the connection, applies the preferred MTU and runs connection step 0. It stops
                // when disconnectTrigger emits, then maps each item through step 1.
                return device.establishConnection(connectionOpts.autoConnect, Timeout(connectionOpts.timeout, TimeUnit.MILLISECONDS))
                        .compose(SharedConnectionTransformer)
                        .compose(MtuTransformer(connectionOpts.preferredMtuSize))
                        .flatMap(ConnectionStepMapper(manager, 0) as io.reactivex.rxjava3.functions.Function<RxBleConnection, ObservableSource<Any>>)
                        .takeUntil(manager.disconnectTrigger)
                        .flatMapSingle(ConnectionStepMapper(manager, 1) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
            }

            10 -> {
                return readFromConnection(obj as RxBleConnection)
            }

            11 -> {
                val byteArray = obj as ByteArray
                val arrayList = owner as MutableList<Byte>
                val vlaSize = argument as Ref.IntRef
                var error: InvalidResponseException? = null
                // Only the first chunk, when the buffer is still empty, is checked: it must be
                // longer than 13 bytes, or the result is an error.
                if (arrayList.isEmpty()) {
                    if (byteArray.size > 13) {
                        // Byte 3 of the first chunk sets the expected payload length for every
                        // later chunk of this response.
                        vlaSize.element = byteArray[3].toInt()
                        val size = vlaSize.element.toByte()
                        Forest.debug("RPC Response VLA Size: $size")
                    } else {
                        error = InvalidResponseException
                    }
                }
                Forest.debug("RPC Response VLA: " + byteArray.toList())
                // The chunk is appended even when the first chunk was rejected, so the shared
                // buffer still holds it.
                arrayList.addAll(byteArray.toList())
                // the first five bytes are not part of the payload
                val size = if (arrayList.size - 5 >= 0) arrayList.size - 5 else 0
                // For example, a first chunk of 20 bytes with byte 3 = 15 gives 20 - 5 = 15 ≥ 15,
                // so all 20 bytes are emitted. With byte 3 = 30, empty() is returned until the
                // buffer minus five reaches 30.
                return when {
                    error != null -> Observable.error<Any>(error)
                    size >= vlaSize.element -> Observable.just<Any>(arrayList.toByteArray())
                    else -> Observable.empty<Any>()
                }
            }

            12 -> {
                obj as Boolean
                // The Boolean input is ignored; the proximity request from argument is published
                // through the context's MQTT client.
                return (owner as SyncContext).mqttClient.send(PsMqttMessageType.GPSLTE_PROXIMITY_BLE_REQUEST, argument as PsLteMqttCollarBleProximityRequest)
            }

            13 -> {
                // On true, each collar's normalized MAC is dropped from the connected set; on
                // false, the publish was not delivered and the completable fails.
                return if (obj as Boolean) {
                    val stepList = owner as List<PsLteCollar>
                    val syncContextInstance = argument as SyncContext
                    for (psLteCollar in stepList) {
                        syncContextInstance.collarsByMac.remove(formatMacAddress(psLteCollar.macAddress))
                    }
                    Completable.complete()
                } else {
                    Completable.error(BrokerDeliveryError.INSTANCE)
                }
            }

            14 -> {
                val networkResponse = obj as NetworkResponse<*, *>
                owner as PsCSDProductViewModel
                val platformInfo = argument as String
                // A successful response is reshaped into the list, the id of the first event not
                // owned by platformInfo, and whether any such event exists.
                return if (networkResponse is Success) {
                    val (body, headers) = networkResponse.body as Pair<List<PsCSDScheduleEvent>, Any?>
                    val list3 = ArrayList<PsCSDScheduleEvent>()
                    // Events are split by isOwnedBy against platformInfo; each event falls in
                    // exactly one of the two lists, in its original order.
                    for (obj3 in body) {
                        if (!CommonUtils.isOwnedBy(obj3, platformInfo)) {
                            list3.add(obj3)
                        }
                    }
                    val list4 = ArrayList<PsCSDScheduleEvent>()
                    for (obj3 in body) {
                        if (CommonUtils.isOwnedBy(obj3, platformInfo)) {
                            list4.add(obj3)
                        }
                    }
                    // z is true only when at least one event is not owned by platformInfo.
                    val z: Boolean = list3.isNotEmpty()
                    val psCSDScheduleEvent: PsCSDScheduleEvent? = list3.firstOrNull()
                    var str = ""
                    if (psCSDScheduleEvent != null) {
                        val scheduleId = psCSDScheduleEvent.scheduleId
                        if (scheduleId != null) {
                            str = scheduleId
                        }
                    }
                    // Owned events come first. For example, [A owned, B other, C owned] becomes
                    // [A, C, B], with str taken from B's scheduleId, or "" when it is null.
                    val list5 = ArrayList<PsCSDScheduleEvent>()
                    list5.addAll(list4)
                    list5.addAll(list3)
                    val multiValueResult = Pair(list5, headers)
                    Success(Triple(multiValueResult, str, z))
                } else {
                    // A non-success response is turned into a Success with no events, an empty
                    // header map, an empty id and false, so callers never see it as an error.
                    val multiValueResult = Pair(emptyList<PsCSDScheduleEvent>(), HashMap<Any?, Any?>())
                    Success(Triple(multiValueResult, "", false))
                }
            }

            15 -> {
                return observeGpsbProduct(obj as PsGpsbProduct)
            }

            16 -> {
                return observeGpsbProduct(obj as PsGpsbProduct)
            }

            17 -> {
                return mapCollarList(obj as List<*>)
            }

            18 -> {
                val fenceName = obj as String
                val viewModel = owner as PsLteNameFenceViewModel
                // Takes one snapshot of the stored fences, then LoadStepMapper kind 13 does the
                // work with the view model, the fence and the new name.
                val single = AppUtilsKt.toSingle((viewModel.repository as LteRepositoryImpl).loadFences())
                val fence = argument as PsWelraLix
                return single.flatMapCompletable(LoadStepMapper(viewModel, fence, fenceName, 13) as io.reactivex.rxjava3.functions.Function<Any?, CompletableSource>)
            }

            19 -> {
                val fenceWithCollars = obj as PsWelraLixWithCollars
                val viewModel2 = owner as PsLteSelectCollarsViewModel
                // The fence on the view model is replaced on every emission.
                viewModel2.fence = fenceWithCollars.fence
                val otherCollars = viewModel2.selectedThingNames
                // the selection is taken from the fence only until the user has changed it
                if (!viewModel2.selectionChanged) {
                    // The selected and saved sets are both reset to the fence's collars; once the
                    // user has changed the selection, both are left as they are.
                    otherCollars.clear()
                    otherCollars.addAll(fenceWithCollars.collars.map { it.thingName })
                    val savedCollars = viewModel2.savedThingNames
                    savedCollars.clear()
                    savedCollars.addAll(otherCollars)
                }
                val collarItems = viewModel2.collarItems
                collarItems.clear()
                var collars = argument as List<PsLteCollar>
                // When at least one collar is activated, only activated collars are listed; when
                // none are, all are listed. For example, [a active, b inactive] lists only a.
                if (collars.any { it.isActivated }) {
                    collars = collars.filter { it.isActivated }
                }
                val dataList = collars.map { collar ->
                    val element = PetListElement(ViewType.CollarItem, collar.pet, collar.collarNameFormatted())
                    // A collar is marked selected when its thingName is in the current selection.
                    SelectCollarsViewData(element, collar, otherCollars.contains(collar.thingName))
                }
                collarItems.addAll(dataList)
                val name = fenceWithCollars.fence.friendlyName
                // collarItems keeps the list order, while the returned view data is sorted with
                // ThingNameComparator(1).
                return FenceWithCollarsViewData(name, dataList.sortedWith(ThingNameComparator(1)))
            }

            20 -> {
                val allCollars = obj as List<*>
                val model = owner as PsLteSelectCollarsViewModel
                val repository = model.lteRepository
                val fenceId = argument as String
                // Watches the fences-with-collars stream for the entry that
                // SelectorLambda(fenceId, 4) picks, passing FenceWithCollarsNotFoundError to
                // findOrError. Each hit is then built into view data by kind 19 with the collar
                // list.
                return RxFilters.findOrError((repository as LteRepositoryImpl).observeFencesWithCollars(), SelectorLambda(fenceId, 4), FenceWithCollarsNotFoundError.INSTANCE)
                        .map(ScanResultMapper(19, model, allCollars))
            }

            21 -> {
                val firmwareResult = obj as PsLteCollarFirmwareResult
                val repository = (owner as PsLteCollarUpdateViewModel).lteProductRepo
                val thingName = (argument as PsProvisionedCollarAssociatedWithPet).thingName
                // Loads the collar by thing name, then combines it with the firmware result
                // through FirmwareResultMapper kind 4.
                return (repository as LteRepositoryImpl).getCollar(thingName).flatMap(FirmwareResultMapper(4, firmwareResult))
            }

            22 -> {
                (obj as Number).toLong()
                // The numeric tick only drives repetition; its value is not used.
                return loadLteStatus()
            }

            23 -> {
                val psBleScanResult = obj as PsBleScanResult
                // Connects to the scanned device by its MAC and name, passing argument along as
                // the extra string.
                return AppUtilsKt.connectDevice(owner as ConnectionBinder, psBleScanResult.bleMacAddress, argument as String, psBleScanResult.deviceName)
            }

            24 -> {
                return mapCollarList(obj as List<*>)
            }

            25 -> {
                val preferences = obj as PsLteProductPreferences
                val state = owner as ScreenState
                // Copies the preferences with one field set to the toggle's value: Second sets
                // field 2, Third field 3, Fourth field 4 and Fifth field 5. Any other state
                // throws.
                val updated = when (state) {
                    is FifthPreferenceToggle -> preferences.copy(preferences.component1(), preferences.component2(),
                            preferences.component3(), preferences.component4(), state.enabled)
                    is SecondPreferenceToggle -> preferences.copy(preferences.component1(), state.enabled,
                            preferences.component3(), preferences.component4(), preferences.component5())
                    is FourthPreferenceToggle -> preferences.copy(preferences.component1(), preferences.component2(),
                            preferences.component3(), state.enabled, preferences.component5())
                    is ThirdPreferenceToggle -> preferences.copy(preferences.component1(), preferences.component2(),
                            state.enabled, preferences.component4(), preferences.component5())
                    else -> throw NoWhenBranchMatchedException()
                }
                val repository = (argument as PsLteSettingsNotificationsViewModel).notifRepo as LteRepositoryImpl
                val cradleDao = repository.cradleDao as LteCradleDao
                // Reads every lte_cradle row through an observable query on that one table, of
                // which toSingle takes a single result.
                val query = QueryStatement.acquire(0, "SELECT * FROM lte_cradle")
                val tables = arrayOf("lte_cradle")
                val callable = CradleQueryCallable(cradleDao, query, 0)
                // Steps run in order: refresh using the cradle rows, then using a collar snapshot,
                // then save the preferences. A failure in one step skips every later step, because
                // andThen does not subscribe after an error.
                val notifyTask = AppUtilsKt.toSingle(QueryObservables.create(cradleDao.database, tables, callable))
                        .flatMapCompletable(LteSettingsRefresh(repository, updated, 0))
                        .andThen(AppUtilsKt.toSingle(repository.observeCollars()).flatMapCompletable(LteSettingsRefresh(repository, updated, 1)))
                val preferencesDao = repository.productPreferencesDao as CsdAccessKeyDao
                // BackgroundTask kind 24 with the preferences DAO and the updated copy is the
                // saving step, run through CompletableTask kind 3.
                val b = BackgroundTask(24, preferencesDao, updated)
                return notifyTask.andThen(CompletableTask(3, b))
            }

            26 -> {
                (obj as Number).toLong()
                return loadLteStatus()
            }

            else -> {
                (obj as Number).toLong()
                // Every kind not listed above, 27 included, checks TORSAVO provisioning.
                return RtcUtils.checkProvisioning((owner as PsScf3ProvisioningViewModel).provisioningRepository, PsProductType.TORSAVO, argument as String)
            }
        }
    }

    /**
     * Kind 15 reads through the fence screen's repository and kind 16 through the pets screen's;
     * both watch the product whose id is in argument and map each emission with CollarsMapper,
     * passing 0 or 1 respectively.
     */
    fun observeGpsbProduct(product: PsGpsbProduct): Observable<*> {
        when (this.kind) {
            15 -> {
                val repository = (this.owner as PsGpsbFenceViewModel).gpsbRepository
                return (repository as GpsbRepositoryImpl).observeById(this.argument as String).map(CollarsMapper(product, 0))
            }

            else -> {
                val repository = (this.owner as PsGpsbPetsViewModel).gpsbRepository
                return (repository as GpsbRepositoryImpl).observeById(this.argument as String).map(CollarsMapper(product, 1))
            }
        }
    }

    /**
     * Kind 3 asks for the firmware version of the chip family in argument and maps the payload to
     * a string. Any other kind discovers services and resolves the UUID in argument through
     * ServiceUuidMapper.
     */
    fun readFromConnection(rxBleConnection: RxBleConnection): SingleSource<*> {
        when (this.kind) {
            3 -> {
                val manager = (this.owner as ConnectionBinder).device as BleDeviceManager
                val chipFamily = argument as ChipFamily
                val single = Single.just(rxBleConnection)
                return BleDeviceManager.sendRequest(manager, single, FirmwareVersionCommand(CommandType.GET_FW_VERSION, chipFamily, null, 12))
                        .map(PayloadStringMapper.INSTANCE)
            }

            else -> {
                owner as BleDeviceManager
                val uuid = argument as UUID
                return rxBleConnection.discoverServices()
                        .map(FlatMapFunction(17, rxBleConnection))
                        .flatMap(ServiceUuidMapper(uuid, 1) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
            }
        }
    }

    /**
     * Kind 17 builds the fence screen state, kind 24 loads a collar and combines it with the list,
     * and any other kind loads activities for the id in argument.
     */
    fun mapCollarList(list: List<*>): SingleSource<*> {
        when (this.kind) {
            17 -> {
                val fences = owner as List<*>
                argument as PsWelraLixViewModel
                val collars = list as List<PsLteCollar>
                // Cases are tried in order, so having no collars wins even when fences exist. For
                // example, two fences with collars [a updating, b licensed] give Fences([a],
                // true).
                val state: ScreenState = when {
                    collars.isEmpty() -> NoCollars.instance
                    fences.isEmpty() && collars.any { it.isUpdating } -> NoFencesUpdatingCollar.instance
                    fences.isEmpty() -> NoFences.instance
                    else -> {
                        val hasLicense = collars.any { it.lteConnection.hasLicense }
                        Fences(ArrayList(collars.filter { it.isUpdating }), hasLicense)
                    }
                }
                // The state is emitted once, together with the fence list and no navigation.
                return Single.just(FenceScreenLoaded(null, fences, state, NavigateNone.instance))
            }

            24 -> {
                val repository = (owner as PsLtePetCollarViewModel).petRepo
                return (repository as LteRepositoryImpl).getCollar(argument as String).flatMap(CollarListMapper(4, list))
            }

            else -> {
                val repository = (owner as PsScf3ActivityViewModel).activityRepository
                return repository.loadActivities(argument as String)
            }
        }
    }

    /**
     * Kind 22 fetches a cradle by thing name; any other kind checks the licence for the thing name
     * in argument. Both return a single-item Observable.
     */
    fun loadLteStatus(): ObservableSource<*> {
        when (this.kind) {
            22 -> {
                val repository = (this.owner as PsLteProvisioningViewModel).productRepo as LteRepositoryImpl
                val cradleThingName = argument as String
                // The response goes through LteSyncActions kind 6, and any error is replaced by
                // cradleErrorFallback.
                return repository.api.getLteCradleByThingName(cradleThingName)
                        .flatMap(LteSyncActions<net.rensatix.platform.data.models.lte.PsLteCradleResponse, SingleSource<net.rensatix.platform.data.models.lte.PsLteCradle>>(repository, 6))
                        .onErrorResumeNext(LteMappers.cradleErrorFallback)
                        .toObservable()
            }

            else -> {
                val repository = (this.owner as PsLteSubscriptionCheckingViewModel).lteProductRepository as LteRepositoryImpl
                val thingName = argument as String
                // The API licence reply is mapped by licenseMapper before being wrapped as an
                // Observable.
                return repository.api.hasLicense(thingName).map(LteMappers.licenseMapper).toObservable()
            }
        }
    }
}
