/*
 * Several unrelated Rx steps share one Function class and are chosen by kind. The untyped
 * constructor fields context, text, firstArg and secondArg are cast to whatever that kind needs.
 * Kind 0 looks up a collar and tracks unmatched lookups in a shared counter. Kind 1 deletes a
 * product remotely and locally, kind 2 publishes a pairing message, and kind 4 builds saving-fence
 * list items. Kinds 3 and 5 and the default send BLE requests through CradleDataUtils. A field
 * whose runtime type does not fit its kind fails with ClassCastException only when apply runs.
 */
package app.devices

import android.os.Parcelable
import app.actions.ActionDispatcher
import app.ble.connection.ConnectionBinder
import app.collar.state.StimulationState
import app.collections.CollectionHelper
import app.data.dao.FlagAndTimestampUpdate
import app.data.dao.LteCollarDaoImpl
import app.data.dao.LteCradleDao
import app.errors2.CollarNotFoundError
import uiutils.CollarUiUtilsKt.Companion.toSavingFenceViewDataList as createCollarItems
import app.iot.IotClient
import app.mqtt.pairing.PairingRequestJson
import io.reactivex.rxjava3.functions.Function
import app.dratavel.SavingFenceViewData
import app.dratavel.SyncMode
import app.dratavel.SyncStatus
import app.productstate.ProductPreferenceUpdater
import io.reactivex.rxjava3.core.Completable
import app.schedule.ui.ValueFormatter
import app.tasks.BackgroundTask
import app.util3.currentTimestampSeconds
import collar.support.WelraLixWithSelectedCollars
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsBleScanResult
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

class ConnectionFlowFunction(
    @JvmField val context: Any,
    @JvmField val text: Any,
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any,
    @JvmField val kind: Int
) : Function<Any, Any> {
    /**
     * Builds the publishing step (kind 2): the messenger becomes context, and text is passed on to
     * the pairing JSON builder.
     */
    constructor(handler: MqttMessenger, firstArg: PsMqttMessageType, secondArg: Parcelable, text: String) : this(handler, text, firstArg, secondArg, 2)
    /**
     * Builds the fence on/off step (kind 5); text is used as the BLE MAC address and firstArg as
     * the device name.
     */
    constructor(model: PsLteTurnFenceOnOffViewModel, secondArg: ConnectionBinder, text: String, firstArg: String) : this(model, text, firstArg, secondArg, 5)

    override fun apply(o: Any): Any = when (kind) {
        0 -> {
            val list = o as List<PsGpsbPetCollar>
            // The IntRef is shared across calls, so it counts lookups that did not match; a match
            // undoes its own increment. Example: starting at 0, a first miss leaves 1 and emits
            // never, a second miss makes 2 and emits the error, and a hit leaves the count
            // unchanged.
            val counter = context as Ref.IntRef
            counter.element++
            val collar = list.firstOrNull { it.thingName == text && it.collarSerial == firstArg && it.moduleId == secondArg }
            if(collar != null) {
                counter.element--
                Observable.just(collar)
            } else {
                // Only fail once more than one lookup is still pending without a match
                if(counter.element > 1) {
                    Observable.error<PsGpsbPetCollar>(CollarNotFoundError.COLLAR_NOT_FOUND)
                } else {
                    Observable.never<PsGpsbPetCollar>()
                }
            }
        }
        1 -> {
            val list = o as List<*>
            val repository = context as CollarRepository
            val removal = repository.apiService.velnoNix(text as String)
            val collarDao = repository.collarDao as LteCollarDaoImpl
            val task = BackgroundTask(18, collarDao, text as String)
            // The local DAO task runs only after the remote removal completes and is skipped if
            // that removal fails.
            val removalWithTask = removal.andThen(Completable.fromCallable(task))
            val type = firstArg as PsProductType
            val deviceList = secondArg as List<*>
            // Every product counts as deleted when this is the last one. For a GPSLTE_2_COLLAR
            // that means at most one entry in both lists, for example sizes 1 and 1. For a
            // GPSLTE_COLLAR it means an empty device list and at most one entry in the other.
            val result = if((type == PsProductType.GPSLTE_2_COLLAR && deviceList.size <= 1 && list.size <= 1)
                || (type == PsProductType.GPSLTE_COLLAR && deviceList.isEmpty() && list.size <= 1)) {
                val cradleDao = repository.cradleDao as LteCradleDao
                // The local cradles are cleared only after the removal request
                // completes.
                removalWithTask.andThen(Completable.fromAction { cradleDao.deleteAll() }).andThen(Single.just(PsLteProductDeletionResult.ALL_PRODUCTS_DELETED))
            } else {
                removalWithTask.andThen(Single.just(PsLteProductDeletionResult.PRODUCT_DELETED))
            }
            result
        }
        2 -> {
            // The second element of the upstream pair is the topic to publish on; its first
            // element is not used.
            val topicData = o as Pair<*, *>
            val topic = topicData.second as String
            val handler = context as MqttMessenger
            val payload = PairingRequestJson.buildPairingJson(firstArg as PsMqttMessageType, secondArg as Parcelable, text as String)
            IotClient.publish(handler.client, payload, topic)
        }
        3 -> {
            val connection = o as RxBleConnection
            // The date RPC is sent first, and the same connection is then passed on so later steps
            // can reuse it.
            CradleDataUtils.createBleRequest(context as ConnectionBinder, text as String, firstArg as String, secondArg as String, ValueFormatter.RPC_DATE_ACTION).andThen(Single.just(connection))
        }
        4 -> {
            val list = o as List<*>
            val model = context as PsLteSavingFenceListViewModel
            val collarsToDisable = PsLteSavingFenceListViewModel.filterByThingName(model, list, text as List<*>)
            val collarsToAdd = PsLteSavingFenceListViewModel.filterByThingName(model, list, firstArg as List<*>)
            val fence = secondArg as PsWelraLix
            model.listState = WelraLixWithSelectedCollars(fence, collarsToAdd, collarsToDisable)
            val status = SyncStatus.IN_QUEUE
            val disableMode = SyncMode.DISABLE
            // Both item lists start as IN_QUEUE, and disable items follow add items in the joined
            // result.
            val disableItems = createCollarItems(collarsToDisable, status, fence, disableMode, PsApplication.appContext())
            val addMode = SyncMode.ADD
            val items = CollectionHelper.concat(createCollarItems(collarsToAdd, status, fence, addMode, PsApplication.appContext()), disableItems)
            val existing = model.fences
            // Only items whose thingName is not yet in model.fences are appended, so a repeat run
            // adds no duplicates. The returned value is still the full items list.
            val newItems: List<SavingFenceViewData> = if(!existing.isEmpty()) {
                val arrayList = ArrayList<SavingFenceViewData>()
                items.forEach { item ->
                    if(!existing.any { fenceCollarViewData -> fenceCollarViewData.thingName == item.thingName }) {
                        arrayList.add(item)
                    }
                }
                arrayList
            } else {
                items
            }
            existing.addAll(newItems)
            items
        }
        5 -> {
            val model = context as PsLteTurnFenceOnOffViewModel
            val binder = secondArg as ConnectionBinder
            val macAddress = text as String
            val thingName = model.collar.thingName
            val deviceName = firstArg as String
            val fenceOn = model.fenceOn
            // The BLE request carries the current fenceOn value. Only after it completes is the
            // same value stored locally with a timestamp in seconds, and Unit is emitted last.
            val request = CradleDataUtils.createBleRequest(binder, macAddress, deviceName, thingName, ProductPreferenceUpdater(3, fenceOn))
            val repository = model.productRepo as CollarRepository
            val timestamp = currentTimestampSeconds()
            val collarDao = repository.collarDao as LteCollarDaoImpl
            val update = FlagAndTimestampUpdate(collarDao, fenceOn, timestamp, thingName)
            request.andThen(Completable.fromCallable(update)).andThen(Observable.just(Unit))
        }
        else -> {
            // Default kind: the scan result supplies the MAC address and device name, and the
            // request is built with an ActionDispatcher for the correction model and stimulation
            // state.
            val result = o as PsBleScanResult
            val bleMacAddress = result.bleMacAddress
            val deviceName = result.deviceName
            val thingName = text as String
            CradleDataUtils.createBleRequest(context as ConnectionBinder, bleMacAddress, deviceName, thingName, ActionDispatcher(firstArg as PsLteChangeCorrectionViewModel, thingName, secondArg as StimulationState, 6))
        }
    }
}
