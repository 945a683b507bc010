/*
 * Routes the results of many unrelated asynchronous operations to their handlers, using the
 * integer kind to pick the branch. The class implements the RxJava Consumer interface, so one
 * instance can be passed straight to a subscribe call. The slots target, argument and extra are
 * untyped, and what each one holds depends on kind. Every branch casts them on use, so the creator
 * must fill them with exactly the types that kind expects. accept handles success values itself;
 * kinds 5, 10 and 15 go on to handleError and kinds 6, 8 and 13 go on to handleNetworks. Branches
 * write Room tables in transactions, update an atomic view state with compare-and-set, or post to
 * LiveData.
 */
package app.auth2

import androidx.lifecycle.LiveData
import app.activity.feed.BleDeviceModel as ButtonDialog
import app.collar.viewdata.SavingFenceState
import app.cradle.state.ChargingBaseOutOfDate
import app.cradle.state.GpsLteBleCradleModel
import net.rensatix.platform.data.models.PsProductType
import app.cradle.state.UpToDateState
import app.data.dao.CsdProductNotificationDao
import app.data.dao.GpsbDao
import app.work.QueryAdapter
import app.devices.CollarRepository
import app.devices.DoorRepository
import app.devices.PetRepository
import app.devices.ProductComparator
import app.devices.ProvisioningUseCase
import app.devices.ResponseMapper3
import app.door.error.BirthCertificateExpiredError
import app.either.Right
import kotlin.jvm.functions.Function1 as Callback
import app.logging.Forest
import app.dratavel.SyncStatus
import app.dratavel.SavingFenceViewData
import app.prefs.AppPreferences
import app.productstate.ProductAlertType
import app.productstate.ProductUpdateFailed
import io.reactivex.rxjava3.core.SingleEmitter as SingleEmitterAdapter
import app.util3.addTo
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.core.ObservableEmitter as ObservableEmitterImpl
import app.subscription.LoadedState
import app.subscription.SubscriptionNotNeeded
import app.subscription.SubscriptionResponseConsumer
import app.util3.singletonList
import app.util3.ioToMainSingle
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import device.BleWifiNetwork
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.prirobex.PsCSDProductNotificationResponse
import net.rensatix.platform.data.models.prirobex.PsCSDWifiNetwork
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse
import net.rensatix.platform.data.models.belnelix.PsProductActivityResponse
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponse
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.notifications.PsGpsbNotificationSettingsViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel

/**
 * The cast warnings are suppressed because the slots are cast to generic types chosen by kind.
 * Type arguments are erased at runtime, so a list with the wrong element type fails only later,
 * where an element is read.
 */
@Suppress("UNCHECKED_CAST")
class ResultDispatcher(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : ValueConsumer<Any> {

    /**
     * Called by RxJava with each emitted value. The branch depends on kind alone, and any kind
     * outside 0 to 15 falls into the last branch, which treats the value as a PsSDTProduct.
     */
    override fun accept(value: Any) {
        when (kind) {

            // Kind 0 ignores value and takes the session from extra. It logs the device, sets the
            // authenticated preference to false, then stores the session on the manager before
            // reading any claim from it.
            0 -> {
                Forest.info("device: " + (target as CognitoDevice?))
                AppPreferences.setAuthenticated(false)
                val session = extra as CognitoUserSession
                (argument as CognitoSessionManager).session = session
                // The user id comes from the "sub" claim of the access token's JWT.
                val subClaim = CognitoJWTParser.getClaim(session.accessToken.jwtToken, "sub")
                // Crash reports carry the signed-in user's id; Crashlytics truncates it to 1024
                // characters and stores it only when it changed.
                FirebaseCrashlytics.getInstance().setUserId(subClaim)
            }

            // Kind 1 gathers pages: value is the token for the next page, and the callback in
            // argument loads that page. A non-null page is appended to the shared list in extra. A
            // null page ends the stream by emitting a copy of everything gathered, then
            // completing. For example, pages [a, b] and [c] followed by null emit [a, b, c] once.
            1 -> {
                val nextPageToken = value as ByteArray
                val parcel = target as ObservableEmitterImpl<Any?>
                // Once the downstream has disposed, tokens are ignored and no page is loaded.
                if (!parcel.isDisposed) {
                    val nextPage = (argument as Callback<ByteArray, List<Any?>?>).invoke(nextPageToken)
                    val accumulated = extra as MutableList<Any?>
                    if (nextPage != null) {
                        accumulated.addAll(nextPage)
                    } else {
                        parcel.onNext(accumulated.toList())
                        parcel.onComplete()
                    }
                }
            }

            // Kind 2 rewrites the stored notification preferences only when the server's
            // preferences differ, by equals, from the value the LiveData in target holds now. A
            // null LiveData value always counts as different.
            2 -> {
                val response = value as PsCSDProductNotificationResponse
                if ((target as LiveData<*>).value != response.data.productPreferences) {
                    val repo = argument as DoorRepository
                    val deviceId = extra as String
                    // Delete the stored notification of this device
                    val dao = repo.notificationDao as CsdProductNotificationDao
                    val db = dao.database
                    // This Room guard fails if the blocking call runs inside a coroutine-based
                    // transaction.
                    db.assertNotSuspendingTransaction()
                    val deleteStatement = dao.deleteStatement
                    // The shared delete statement is reused. Its first placeholder is bound to the
                    // device id, and it is released in the outer finally so that it goes back even
                    // when the delete throws.
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, deviceId)
                    try {
                        db.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    (repo.notificationDao as CsdProductNotificationDao).insert(response.data.productPreferences)
                }
            }

            // Kind 3 syncs the pet's schedules. An empty server list only deletes the stored ones.
            // Otherwise the stored list and the server list are each sorted with their own
            // comparator, and the table is replaced only when they differ.
            3 -> {
                val response = value as PsSelreTraScheduleResponse
                if (response.schedule.isNotEmpty()) {
                    val currentList = ((target as LiveData<*>).value as List<PsSelreTraSchedule>?)
                        ?.sortedWith(ProductComparator(11))
                        ?: emptyList()
                    val petId = extra as String
                    // The thing name is stamped onto each server item before comparing, so items that
                    // differ only by a missing thing name still match the stored ones.
                    val freshItems = response.schedule.map { it.copy(thingName = petId) }
                    val sortedFresh = freshItems.sortedWith(ProductComparator(12))
                    if (currentList != sortedFresh) {
                        val dao = argument as QueryAdapter
                        // This delete runs before, and outside, the transaction that inserts the
                        // new rows.
                        dao.deleteSchedule(petId)
                        val db = dao.db
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            dao.scheduleInsertAdapter.insertAll(sortedFresh)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }
                } else {
                    (argument as QueryAdapter).deleteSchedule(extra as String)
                }
            }

            // Kind 4 syncs product activity in the same way as schedules, but any Exception thrown
            // here, database errors included, is only logged. It never reaches RxJava's error
            // path.
            4 -> {
                val response = value as PsProductActivityResponse
                try {
                    // Only the incoming list is sorted. The current LiveData list is compared in
                    // the order it is held, and a null value counts as empty.
                    val currentList = (target as LiveData<*>).value as List<*>? ?: emptyList<Any?>()
                    val repo = argument as PetRepository
                    val deviceId = extra as String
                    val freshItems = response.productActivity.map { it.copy(thingName = deviceId) }
                    val sorted = freshItems.sortedWith(ProductComparator(18))
                    // Returning here leaves accept entirely, which is harmless because nothing
                    // follows the when.
                    if (currentList == sorted) return
                    // Delete the stored activity of this device
                    val dao = repo.getDatabase().reminderDao() as app.data.dao.ProductsDaoImpl
                    val db = dao.database
                    db.assertNotSuspendingTransaction()
                    val deleteStatement = dao.productDeviceStatement
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, deviceId)
                    try {
                        db.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    // The DAO is fetched again for the insert. The delete and the insert run in
                    // two separate transactions.
                    val insertDao = repo.getDatabase().reminderDao() as app.data.dao.ProductsDaoImpl
                    val insertDb = insertDao.database
                    insertDb.assertNotSuspendingTransaction()
                    insertDb.beginTransaction()
                    try {
                        insertDao.productActivityInsertAdapter.insertAll(sorted)
                        insertDb.setTransactionSuccessful()
                    } finally {
                        insertDb.endTransaction()
                    }
                } catch (e: Exception) {
                    Forest.d(e)
                }
            }

            // The value is cast to Throwable, so these kinds must only be used as error callbacks.
            5, 10, 15 -> handleError(value as Throwable)

            // The cast does not check element types; a list of another element type fails inside
            // handleNetworks when an element is read.
            6, 8, 13 -> handleNetworks(value as ArrayList<BleWifiNetwork>)

            // Kind 7 records in the BooleanRef whether the product id in extra still appears in
            // the summary. For example, ids ["a", "b"] with extra "c" store false. The door-status
            // subscription is then disposed and Right(true) is posted to the serial LiveData.
            7 -> {
                val response = value as PsProductSummaryResponse
                val disposable = target as Ref.BooleanRef
                val summaryItem = extra as String
                val match = response.data.firstOrNull { it.productId == summaryItem }
                val matchFound = match != null
                disposable.element = matchFound
                if (!matchFound) {
                    val vm = argument as PsCSDDoorDetailsViewModel
                    vm.doorStatusDisposable?.dispose()
                    vm.mutableDoorSerial.postValue(Right(true))
                }
            }

            // Kind 9 receives the boundary response together with the latest collars. When target
            // holds a preselected collar, only that collar is followed; when it is null, every
            // collar is. Each state change reads state.value and retries compareAndSet until no
            // concurrent writer got in between, so no update is overwritten.
            9 -> {
                val (response, collars) = value as Pair<PsGpsbBoundaryResponse, List<PsGpsbPetCollar>>
                val collarId = target as PsGpsbPetCollar?
                if (collarId != null) {
                    val vm = argument as PsGpsbSavingFenceViewModel
                    val matchingCollar = collars.firstOrNull {
                        // A collar matches on both serial and module id; matching the serial alone
                        // is not enough.
                        it.collarSerial == collarId.collarSerial && it.moduleId == collarId.moduleId
                    }
                    // When the preselected collar is gone, only hasError is set. The method
                    // returns with isBusy left as it was and with no progress tracking.
                    if (matchingCollar == null) {
                        do {
                            val state = vm.state
                            val current = state.value
                        } while (!state.compareAndSet(current, (current as SavingFenceState).copy(hasError = true)))
                        return
                    }
                    // Equal fence revisions mean the collar already holds the saved fence. Its
                    // view data is marked SyncStatus.SUCCESS and shown as the only saving item,
                    // and no tracking starts.
                    if (response.data?.fenceRevision == matchingCollar.fenceRevision) {
                        val successItem = SavingFenceViewData.`copy$default`(
                            PsGpsbSavingFenceViewModel.toViewData(matchingCollar), SyncStatus.SUCCESS, 0, 16
                        )
                        val state = vm.state
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                (current as SavingFenceState).copy(
                                    selectedCollar = matchingCollar,
                                    collars = singletonList(matchingCollar),
                                    savingItems = singletonList(successItem),
                                    isBusy = false,
                                ),
                            )
                        )
                        return
                    }
                    // The revisions differ, so the collar still needs the fence. Busy is cleared
                    // and progress tracking starts for that one collar.
                    val petId = extra as String
                    val state = vm.state
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            (current as SavingFenceState).copy(
                                selectedCollar = matchingCollar,
                                collars = singletonList(matchingCollar),
                                isBusy = false,
                            ),
                        )
                    )
                    vm.trackCollarProgress(petId, singletonList(matchingCollar))
                    return
                }
                val vm = argument as PsGpsbSavingFenceViewModel
                val petId = extra as String
                // An empty list sets hasError but does not return. The steps below still store the
                // empty list, clear busy and start tracking with no collars.
                if (collars.isEmpty()) {
                    do {
                        val state = vm.state
                        val current = state.value
                    } while (!state.compareAndSet(current, (current as SavingFenceState).copy(hasError = true)))
                }
                val state = vm.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        (current as SavingFenceState).copy(
                            collars = collars,
                            isBusy = false,
                        ),
                    )
                )
                // Tracking covers every collar returned, whatever its fence revision.
                vm.trackCollarProgress(petId, collars)
            }

            // Kind 11 checks whether the collar on the cradle is current. A null connectedCollar
            // takes the out-of-date path, just as a stale one does.
            11 -> {
                val cradle = value as PsLteCradle
                val connectedCollar = cradle.connectedCollar
                if (connectedCollar != null && connectedCollar.isUpToDate()) {
                    (target as PsLteCollarUpdateViewModel).updateState.value = (
                        UpToDateState(
                            (argument as PsProvisionedCollarAssociatedWithPet).pet.profile.name,
                            null,
                            false,
                        )
                    )
                } else {
                    val vm = target as PsLteCollarUpdateViewModel
                    // The cradle is posted for observers before the out-of-date state that carries
                    // the same cradle is set.
                    vm.cradleModel.postValue(cradle)
                    vm.updateState.value = ChargingBaseOutOfDate(cradle)
                }
            }

            // Kind 12 ignores value, which only acts as a trigger, and starts cradle polling with
            // the id and the product type.
            12 -> {
                val vm = target as PsLteProvisioningViewModel
                vm.startCradlePolling(argument as String, extra as PsProductType?)
            }

            // Kind 14: true means no subscription is needed. False sends a request built from the
            // thing name and pet id.
            14 -> {
                val bool = value as Boolean
                if (bool) {
                    (target as PsLteSubscriptionViewModel).collarList.value = LoadedState(SubscriptionNotNeeded.INSTANCE)
                } else {
                    val model = target as PsLteSubscriptionViewModel
                    val thingName = argument as String
                    val petId = extra as String
                    val repository = model.lteProductRepository as CollarRepository
                    val body = JsonObject()
                    body.addProperty("thingName", thingName)
                    body.addProperty("petId", petId)
                    // The brand and the sendEmail flag are fixed literals and are not taken from
                    // any slot.
                    body.addProperty("brandStr", "examplebrand")
                    body.addProperty("sendEmail", false)
                    val request = repository.apiService.resendEmailForSubscriptions(body)
                        .map(ResponseMapper3.RESEND_EMAIL_RESPONSE)
                    // RxJava's subscribe takes the success consumer first and the error consumer
                    // second, so variant 0 handles the response and variant 1 handles the failure.
                    val sub = request.ioToMainSingle()
                        .subscribe(
                            SubscriptionResponseConsumer(model, 0),
                            SubscriptionResponseConsumer(model, 1),
                        )
                    // The subscription is added to the model's disposables, so it is disposed
                    // together with them.
                    sub.addTo(model.disposables)
                }
            }

            else -> {
                // Fallback kind: stores the product as selected, refreshes it by the id in
                // argument, and only then reports true to the optional callback. A null extra
                // skips the callback.
                val product = value as PsSDTProduct
                val vm = target as SDTProductBaseViewModel
                vm.selectedProductData.value = product
                vm.refreshProduct(argument as String)
                (extra as Callback<Boolean, Unit>?)?.invoke(true)
            }
        }
    }

    /**
     * Reached from accept only for kinds 5, 10 and 15; kind 15 takes the final branch.
     */
    fun handleError(error: Throwable) {
        when (kind) {

            5 -> {
                Forest.d(error)
                // Only this error type rebuilds the selected device; other errors are logged and
                // signalled.
                if (error is BirthCertificateExpiredError) {
                    val vm = target as PsCSDOnboardProductViewModel
                    val selectedDevice = vm.selectedDeviceLive
                    // The name, signal strength, thing name and selected flag are kept from the
                    // model in argument. Only the MAC and the firmware version are replaced.
                    val dialog = argument as ButtonDialog
                    // The device's id and firmware version come from the current provisioning
                    // session. Colons are stripped from the MAC, so "AA:BB:CC:DD:EE:FF" becomes
                    // "AABBCCDDEEFF". For kind 5 the error is always signalled afterwards, whatever its type.
                    val session = ProvisioningUseCase.getSession()
                    val macAddress = session.macAddress
                    selectedDevice.postValue(
                        ButtonDialog(
                            macAddress.replace(":", ""), dialog.bleDeviceName, dialog.bleRssi,
                            session.version, dialog.thingName, dialog.selected,
                        )
                    )
                }
                (extra as SingleEmitterAdapter<*>).onError(error)
            }

            // The failure puts back the product as it was before the change of that alert type.
            10 -> (target as PsGpsbNotificationSettingsViewModel).productState.postValue(
                settings.NotificationSettingsUpdated(argument as PsGpsbProduct, extra as ProductAlertType)
            )

            else -> {
                // Kind 15: a product that has not migrated is loaded again with the id in argument
                // and the callback in extra. A migrated product leaves the error with no further
                // handling.
                val vm = target as PsSDTProductViewModel
                if (!vm.migrated) {
                    vm.loadProduct(argument as String, extra as (Any?) -> Any?)
                }
            }
        }
    }

    /**
     * Merges a Wi-Fi scan into a view model's network list. All three branches do the same thing
     * with different model types. Each scanned entry becomes a new, unselected item. It is marked
     * selected when it matches the current selection by equalsForList. Then only items with no
     * match in the existing list are appended. Existing entries stay as they were, so their signal
     * strength and selection flag are not refreshed. For example, existing [A] with scan [A', B],
     * where A' matches A, gives [A, B].
     */
    fun handleNetworks(list: ArrayList<BleWifiNetwork>) {
        when (kind) {

            6 -> {
                val emitter = target as ObservableEmitterImpl<Any?>
                // A disposed emitter leaves the list untouched and emits nothing.
                if (!emitter.isDisposed) {
                    val vm = argument as PsCSDOnboardProductViewModel
                    val currentSelection = extra as PsCSDWifiNetwork?
                    val mapped = list.map { source ->
                        val item = PsCSDWifiNetwork(
                            source.wifiName,
                            source.wifiIsSecured,
                            source.wifiRssi,
                            false,
                            source.wifiChannel,
                        )
                        // The view model is told about the selection once for each scanned item
                        // that matches. A scan holding two matches calls it twice.
                        val selected = currentSelection != null && currentSelection.equalsForList(item)
                        val matchedSelection = if (selected) currentSelection else null
                        if (matchedSelection != null) {
                            vm.updateWifiSelection(matchedSelection)
                        }
                        item.copy(wifiIsSelected = selected)
                    }
                    val networks = vm.wifiNetworksLive
                    // The list is copied before it is changed, so the LiveData receives a new list
                    // and the old one is not mutated.
                    val existing = (networks.value as List<PsCSDWifiNetwork>?)?.toMutableList() ?: ArrayList()
                    val unique = ArrayList<PsCSDWifiNetwork>()
                    // Items are checked only against the list as it was before this scan. Two
                    // matching entries in the same scan are both appended.
                    for (newItem in mapped) {
                        val found = existing.firstOrNull { newItem.equalsForList(it) }
                        if (found == null) unique.add(newItem)
                    }
                    existing.addAll(unique)
                    networks.value = existing
                    // Unit only signals that the list was updated; the networks themselves travel
                    // through the LiveData.
                    emitter.onNext(Unit)
                }
            }

            // Kind 8 is the same merge for the GPS provisioning flow. It writes to
            // wifiNetworksState and reports the match through selectWiFiNetwork.
            8 -> {
                val emitter = target as ObservableEmitterImpl<Any?>
                if (!emitter.isDisposed) {
                    val vm = argument as PsGpsbProvisioningViewModel
                    val currentSelection = extra as PsGpsbWifiNetwork?
                    val mapped = list.map { source ->
                        val item = PsGpsbWifiNetwork(
                            source.wifiName,
                            source.wifiIsSecured,
                            source.wifiRssi,
                            false,
                            source.wifiChannel,
                        )
                        val selected = currentSelection != null && currentSelection.equalsForList(item)
                        val matchedSelection = if (selected) currentSelection else null
                        if (matchedSelection != null) {
                            vm.selectWiFiNetwork(matchedSelection)
                        }
                        item.copy(wifiIsSelected = selected)
                    }
                    val networks = vm.wifiNetworksState
                    // A null current value starts from an empty list, so the first scan is
                    // appended whole.
                    val existing = (networks.value as List<PsGpsbWifiNetwork>?)?.toMutableList() ?: ArrayList()
                    val unique = ArrayList<PsGpsbWifiNetwork>()
                    for (newItem in mapped) {
                        val found = existing.firstOrNull { newItem.equalsForList(it) }
                        if (found == null) unique.add(newItem)
                    }
                    existing.addAll(unique)
                    networks.value = existing
                    emitter.onNext(Unit)
                }
            }

            else -> {
                // Kind 13, and any other kind passed here, uses the LTE provisioning model and its
                // wifiNetworks list.
                val emitter = target as ObservableEmitterImpl<Any?>
                if (!emitter.isDisposed) {
                    val vm = argument as PsLteProvisioningViewModel
                    val currentSelection = extra as PsWifiNetwork?
                    val mapped = list.map { source ->
                        val item = PsWifiNetwork(
                            source.wifiName,
                            source.wifiIsSecured,
                            source.wifiRssi,
                            false,
                            source.wifiChannel,
                        )
                        // A null selection marks nothing, and every item stays unselected.
                        val selected = currentSelection != null && currentSelection.equalsForList(item)
                        val matchedSelection = if (selected) currentSelection else null
                        if (matchedSelection != null) {
                            vm.selectWiFiNetwork(matchedSelection)
                        }
                        item.copy(wifiIsSelected = selected)
                    }
                    val networks = vm.wifiNetworks
                    val existing = (networks.value as List<PsWifiNetwork>?)?.toMutableList() ?: ArrayList()
                    val unique = ArrayList<PsWifiNetwork>()
                    for (newItem in mapped) {
                        val found = existing.firstOrNull { newItem.equalsForList(it) }
                        if (found == null) unique.add(newItem)
                    }
                    existing.addAll(unique)
                    networks.value = existing
                    // The emitter is signalled after the new list has been set, so a subscriber
                    // reacting to Unit reads the merged list.
                    emitter.onNext(Unit)
                }
            }
        }
    }
}
