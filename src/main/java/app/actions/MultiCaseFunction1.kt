/*
 * MultiCaseFunction1 is a one-argument function object whose caseId picks one of many small
 * actions, each applied to the captured target. The actions include completing a continuation, job
 * or callback, pushing new state into view models, parsing MQTT pet-tag replies, grouping door
 * activity by day and building Completables that send a request over a connection. invoke(Any?)
 * switches on caseId first and routes groups of ids to helper methods, which switch on caseId
 * again. So the id, the target's type and the argument's type must match, or a cast throws
 * ClassCastException. Any id not listed in invoke(Any?) ends in onPetTimer.
 */
package app.actions

import android.view.animation.Animation
import app.analytics.AnalyticsTracker
import app.dratavel.SyncStatus as CollarUpdateStatus
import app.dratavel.SavingFenceViewData as CollarViewData
import app.csd.viewmodel.DoorActivityComparator as ActivityComparator
import app.callbacks3.ChangeBlCorrectionState
import app.callbacks3.ChangeCorrectionState
import app.callbacks3.CorrectionType
import app.callbacks3.StaticLevelState
import app.callbacks3.VibrationLevelState
import app.fence.BoundaryNotSaved as CollarFenceOutdatedState
import app.fence.CompletedState as FenceReadyState
import app.fence.HubIdUnassigned as HubUnassignedState
import app.fence.NoBoundary as NoBoundaryState
import app.fence.NoCollars as NoCollarsState
import app.fence.StimSettingsOutOfSync as StimFailedCollar
import app.hooks.ListHooks
import app.welralix.ToastError
import app.fences.state.FenceError as DetailsErrorState
import app.ltepetcollar.TagAllSent
import app.lteprovisioning.CradleCheckingState
import app.subscription.CheckingSubscription
import app.subscription.OpenCheckingSubscription
import app.connection2.MqttMessage
import app.petsstate.NoBoundaryPetsState
import app.petsstate.PetsListState
import app.prefs.AppPreferences
import app.collar.VelnoNixSuccess
import app.devices.ProductComparator as ListComparator
import app.devices.ProductSummaryRepository as ListProvider
import app.devices.PetRepository as SortingListProvider
import app.ble.connection.ConnectionBinder as RpcSession
import device.Fence as FenceDefinition
import device.Location2 as GeoPoint
import device.SafeStart as GeoPosition
import device.EphemerisData as RawBytesRequest
import ble.lte.commands.ScanResultMapper as RpcSendFunction
import kotlinx.coroutines.CompletableJob as CompletionSignal
import app.tasks.TaskCallback
import app.util.DateFormatUtils
import app.util.isUpdatable
import android.view.View as AnimatableView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityGroup
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityGroupList
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatus
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllResponse
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbBlChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionCheckingViewModel
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel
import timber.log.Timber

/**
 * Shared function object: [caseId] selects the behaviour, [target] is the captured object it works on.
 */
class MultiCaseFunction1(@JvmField val caseId: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The branches that produce a value return it directly; every other branch falls through and
     * returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            // The argument is cast to Throwable and passed on, but no error branch reads it. Ids 0
            // and 23 reach the details view model branch there.
            0, 4, 5, 6, 12, 22, 23 -> invoke(arg as Throwable?)
            // Renders one collection element. If the element is the collection itself, it prints a
            // placeholder instead of recursing into it. A null element renders as "null".
            1 -> return if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()
            // The range is inclusive, so "abcdef" with 1..3 gives "bcd".
            3 -> return (target as CharSequence).substring(arg as IntRange)
            7 -> (target as AnimatableView).startAnimation(arg as Animation)
            // Id 8 copies the list and id 9 sorts it; both happen in processList.
            8, 9 -> return processList(arg as List<Any?>)
            10 -> {
                val mqttMessage = arg as MqttMessage
                val payload = mqttMessage.message
                val messageTypes = listOf(PsMqttMessageType.CSD_PET_PAIRING_PET_GET_ALL)
                val response: PsMqttBaseResponse? = try {
                    // The payload is always parsed as a pet-tag-all response. An exception from
                    // parsing or from reading the meta type is caught below, and the result is
                    // null.
                    val parsed = Gson().fromJson<PsMqttBaseResponse>(
                        payload,
                        object : TypeToken<PsMqttPetTagAllResponse>() {}.type
                    ) as PsMqttBaseResponse
                    // Only responses of the expected message type are passed on
                    if (messageTypes.firstOrNull { parsed.meta.messageType == it.value } == null) null else parsed
                } catch (e: Exception) {
                    // The payload is recorded alongside the exception to analytics, and the error
                    // is also logged.
                    AnalyticsTracker.recordException(Throwable("Error parsing the next message: $payload, exc: $e"))
                    AnalyticsTracker.recordException(e)
                    Timber.e(e)
                    null
                }
                // A valid reply is emitted once. Otherwise Observable.never emits nothing and
                // never completes, so a flatMap over the message stream skips that message without
                // ending.
                return (response as PsMqttPetTagAllResponse?)?.let { Observable.just(it) } ?: Observable.never<PsMqttPetTagAllResponse>()
            }
            11 -> return groupDoorActivities(arg as List<PsCSDDoorActivity>)
            13, 19, 20 -> onProductSelected(arg as PsGpsbProduct)
            14 -> {
                val viewData = arg as CollarViewData
                val data = target as PsGpsbBoundaryStatusData
                // Progress only moves forward, and only while the view data still accepts updates
                val progress = data.percentage.takeIf { viewData.percentage < it && isUpdatable(viewData) }
                    ?: viewData.percentage
                // Each of the three boundary statuses maps to exactly one collar update status.
                val newStatus = when (data.status) {
                    PsGpsbBoundaryStatus.PENDING -> CollarUpdateStatus.IN_PROGRESS
                    PsGpsbBoundaryStatus.APPLIED -> CollarUpdateStatus.SUCCESS
                    PsGpsbBoundaryStatus.FAILED -> CollarUpdateStatus.ERROR
                }
                // Example: with percentage 40 on the view data and 70 in the update, an updatable
                // view becomes 70 and IN_PROGRESS for PENDING. A view that is no longer updatable
                // keeps both its old percentage and its old status.
                val status = newStatus.takeIf { isUpdatable(viewData) } ?: viewData.status
                return CollarViewData.`copy$default`(viewData, status, progress, 0)
            }
            15, 16 -> onProductUpdate(arg as Pair<PsGpsbProduct, List<PsGpsbPetCollar>>)
            17, 18 -> updateCorrectionSettings(arg as PsGpsbPetCollar)
            24, 25 -> return buildRpcAction(arg as RpcSession)
            26 -> {
                val isConnectedCollarUnknown = arg as Boolean
                // A false value does nothing, so the provisioning state is left as it is.
                if (isConnectedCollarUnknown) {
                    val model = target as PsLteProvisioningViewModel
                    // The sync stream is disposed before the checking state is posted, so the
                    // stream stops before the model moves on. postValue lets this run off the main
                    // thread.
                    model.deviceSyncStream.dispose()
                    model.lteStatus.postValue(CradleCheckingState)
                }
            }
            27 -> (target as PsLtePetCollarViewModel).petState.value = TagAllSent
            else -> onPetTimer(arg as Long)
        }
        return Unit
    }

    /**
     * This is a completion handler that ignores the throwable, so normal completion and failure
     * lead to the same action.
     */
    fun invoke(e: Throwable?) {
        when (caseId) {
            // Resuming a continuation that was already resumed throws IllegalStateException, so
            // this handler must fire only once per continuation.
            4 -> (target as CancellableContinuation<Unit>).resume(Unit)
            5 -> (target as CompletionSignal).complete()
            6 -> (target as TaskCallback).onFinished()
            12 -> {
                val model = target as PsGpsbProvisioningViewModel
                model.timeoutLiveData.setValue(false)
                model.finishLiveData.setValue(true)
            }
            // The toast error is posted whatever the cause was.
            22 -> (target as PsWelraLixViewModel).eventState.postValue(ToastError)
            else -> (target as PsWelraLixDetailsViewModel).detailsState.postValue(DetailsErrorState.INSTANCE)
        }
    }

    /**
     * Both branches wait for requireConnection and then hand the connection, a mode number and the
     * request to RpcSendFunction. Id 24 sends the captured raw bytes; any other id sends the
     * captured fence.
     */
    fun buildRpcAction(session: RpcSession): Completable {
        when (caseId) {
            24 -> {
                val request = RawBytesRequest((target as ByteArray).toList())
                return session.requireConnection().flatMapCompletable(RpcSendFunction(4, session, request))
            }
            else -> {
                val fence = target as PsWelraLix
                // A malformed fenceId makes fromString throw here, while the action is being
                // built, not as an error of the returned Completable.
                val fenceId = UUID.fromString(fence.fenceId)
                val safeStart = fence.gpsState.safeStart
                // A missing altitude becomes 0.0.
                val start = GeoPosition(GeoPoint(safeStart.lat, safeStart.lng), safeStart.alt ?: 0.0)
                // The polygon keeps only latitude and longitude, in their original order.
                val area = ArrayList(fence.gpsState.areaCoordinates.map { GeoPoint(it.lat, it.lng) })
                // The fence revision is a timestamp in milliseconds
                val request = FenceDefinition(fenceId, start, area, Date(fence.fenceRevision.toLong()))
                return session.requireConnection().flatMapCompletable(RpcSendFunction(5, session, request))
            }
        }
    }

    fun processList(list: List<Any?>): List<Any?> {
        when (caseId) {
            8 -> {
                // The list is copied, so later changes to the returned list do not touch the
                // input.
                val copy = ArrayList(list)
                target as ListProvider
                ListHooks.onCopy()
                return copy
            }
            else -> {
                target as SortingListProvider
                // sortedWith is stable and returns a new list; the input is left unsorted.
                return list.sortedWith(ListComparator(18))
            }
        }
    }

    fun onProductSelected(product: PsGpsbProduct) {
        when (caseId) {
            // LiveData.setValue must be called on the main thread, which applies to each branch
            // here.
            13 -> (target as PsGpsbCollarTypeViewModel).mutableCollarType.setValue(product)
            19 -> (target as GpsbSettingsViewModel).settings.setValue(product)
            else -> (target as PsGpsbBaseUnitSettingsViewModel).baseUnitName.setValue(product)
        }
    }

    fun groupDoorActivities(activities: List<PsCSDDoorActivity>): Any? {
        // If the product has not loaded yet, an empty group list is returned rather than null.
        val product = (target as PsCSDDashboardViewModel).getProductLiveData().value as PsCSDProduct?
        val groups = if (product != null) {
            mapDoorActivity(activities, product)
        } else {
            listOf()
        }
        return PsCSDDoorActivityGroupList(groups)
    }

    /**
     * Activities are sorted, filtered and grouped by calendar day. The groups are kept in
     * first-seen order, so their order follows the sort. The time and date strings of a group come
     * from the activity that created it. The linear key lookup costs one scan of the groups per
     * activity.
     */
    fun mapDoorActivity(list: List<PsCSDDoorActivity>, product: PsCSDProduct): List<PsCSDDoorActivityGroup> {
        val groups = mutableListOf<PsCSDDoorActivityGroup>()
        val friendly_name = product.preferences?.friendlyName
        for (activity in list.sortedWith(ActivityComparator(10))) {
            // Door events need an access value, battery events are only shown when the level is low
            when (activity.activityType) {
                null -> continue
                PsCSDDoorActivityType.PET_ENTERED, PsCSDDoorActivityType.PET_EXITED -> {
                    if (activity.access == null) continue
                }
                PsCSDDoorActivityType.BATTERY_LEVEL_THRESHOLD -> {
                    val batteryLevel = activity.batteryLevel
                    // For example, a battery level of 13 is shown, while 14 or a missing level is
                    // skipped.
                    if (batteryLevel == null || batteryLevel.toInt() >= 14) continue
                }
                else -> {}
            }
            // A timestamp that cannot be parsed gives null, and that activity is silently dropped.
            val inputDate = DateFormatUtils.parse(activity.timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            inputDate?.let { date ->
                val key = DateFormatUtils.format(date, "yyyy-MM-dd")
                val time_string = DateFormatUtils.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                val date_string = DateFormatUtils.format(date, "yyyy-MM-dd")
                val group = groups.firstOrNull { entry ->
                    entry.key == key
                } ?: kotlin.run {
                    val group = PsCSDDoorActivityGroup(key, time_string, date_string, ArrayList<PsCSDDoorActivity>(), friendly_name)
                    groups.add(group)
                    group
                }
                group.list.add(activity)
            }
        }
        return groups
    }

    /**
     * Id 17 builds the Bluetooth correction state, and any other id builds the default correction
     * result.
     */
    fun updateCorrectionSettings(collar: PsGpsbPetCollar) {
        when (caseId) {
            17 -> {
                collar.stimSettings.staticLevel
                val vibrationSupported = collar.stimSettings.vibrationSupported
                // Custom preferences, when set, take precedence over the default ones
                val shouldShowNewCorrectionMessage = !vibrationSupported &&
                    (AppPreferences.encryptedPreferences ?: AppPreferences.sharedPreferences)
                        .getBoolean("PREF_SHOULD_SHOW_NEW_CORRECTION_TYPE_MESSAGE", true)

                val staticLevel = collar.stimSettings.staticLevel
                // A level of 15 becomes 10 and a level of 3 stays 3. A level of zero or below
                // becomes the vibration state when vibration is supported, and otherwise level 1.
                val state = if (staticLevel > 0) {
                    StaticLevelState(staticLevel.coerceIn(1..10))
                } else if (collar.stimSettings.vibrationSupported) {
                    VibrationLevelState
                } else {
                    StaticLevelState(1)
                }

                val result = ChangeBlCorrectionState(shouldShowNewCorrectionMessage, vibrationSupported, state)

                (target as PsGpsbBlChangeCorrectionViewModel).blChangeState.value = (
                    result
                )
            }
            else -> {
                val model = target as PsGpsbChangeCorrectionViewModel
                // The default correction type is applied only when none is set, so an existing
                // choice survives repeated updates.
                if (model.correctionState.getValue() == null) {
                    model.correctionState.setValue(CorrectionType.DEFAULT)
                }
                val index = collar.stimSettings.staticLevel
                // The model keeps the raw level, while the result below clamps it. For example, 0
                // gives level 1 with the flag false, and 12 gives level 10 with the flag true.
                model.index = index
                val result = ChangeCorrectionState(index.coerceIn(1..10), index > 0)
                model.correctionResult.setValue(result)
            }
        }
    }

    fun onProductUpdate(pair: Pair<PsGpsbProduct, List<PsGpsbPetCollar>>) {
        when (caseId) {
            15 -> {
                val (product, collars) = pair
                val model = target as PsGpsbFenceViewModel
                // The product is stored before the map state is derived, whatever state follows.
                model.thingNameState.value = product
                model.mapState.update {
                    // The first matching case wins. An unassigned hub outranks a missing boundary,
                    // which outranks having no collars.
                    when {
                        product.hubIdUnassigned -> {
                            // A location exists only when both latitude and longitude are present.
                            val location = product.latitude?.let { latitude ->
                                product.longitude?.let { longitude ->
                                    LatLng(latitude.toDouble(), longitude.toDouble())
                                }
                            }
                            HubUnassignedState(location)
                        }
                        product.boundary == null -> NoBoundaryState(product.thingName)
                        collars.isEmpty() -> NoCollarsState(product.thingName)
                        // A single collar still on an older fence revision has to be updated first
                        collars.size == 1 &&
                            (collars.firstOrNull()?.fenceRevision ?: 0) < product.boundary.fenceRevision ->
                            collars.firstOrNull()?.let { CollarFenceOutdatedState(product.thingName, it) }
                        else -> {
                            // The failed-collar list is refreshed only in the ready branch; the
                            // other branches leave the previous list in place.
                            val stimFailedCollars = collars.filter { it.isSettingStimFailed }.map { StimFailedCollar(it) }
                            model.failedCollars.update { stimFailedCollars }
                            FenceReadyState.INSTANCE
                        }
                    }
                }
            }
            else -> {
                // Without a boundary, the collars are ignored and the empty-boundary state is
                // shown.
                val (product, collars) = pair
                (target as PsGpsbPetsViewModel).petsState.value = (
                    if (product.boundary == null) NoBoundaryPetsState else PetsListState(collars)
                )
            }
        }
    }

    /**
     * The tick value is not used; each branch only reacts to the timer firing.
     */
    fun onPetTimer(tick: Long) {
        when (caseId) {
            21 -> {
                (target as PsGpsbVelnoNixRemovingViewModel).removalStatus.postValue(VelnoNixSuccess.INSTANCE)
            }
            28 -> {
                val model = target as PsLteSubscriptionCheckingViewModel
                val state = model.state.value
                // Only a state that is still checking the subscription is changed, so any other
                // state is left as it is.
                if (state is CheckingSubscription) {
                    model.state.value = CheckingSubscription.copy(state, true, null, 2)
                }
            }
            else -> {
                val model = target as PsLteSubscriptionViewModel
                // If no collar is selected, the state carries a null thing name.
                model.collarStatus.postValue(OpenCheckingSubscription(model.selectedCollar?.thingName))
            }
        }
    }

}
