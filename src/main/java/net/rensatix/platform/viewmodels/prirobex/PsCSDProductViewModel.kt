package net.rensatix.platform.viewmodels.prirobex

import app.ble.connection.TaskRunnable
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.csd.viewmodel.DoorActivityFilter
import app.csd.viewmodel.DoorActivityListConsumer
import app.csd.viewmodel.LoggingErrorConsumer
import app.csd.viewmodel.ProductResultConsumer
import app.data.dao.CsdDoorActivityDao
import app.data.dao.CsdDoorActivityDaoImpl
import app.devices.CsdScheduleMapper
import app.devices.DoorRepository
import app.devices.RepositoryErrorHandler
import app.devices.ResponseMapper2
import app.devices.RetryWithDelay
import app.devices.UpgradeRepository
import app.devices.OtaPendingMarker
import app.devices.VersionReadyChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.door.error.DoorTimezoneRequiredError
import app.door.error.ProductVariantMissingError
import app.events.SingleLiveEvent
import app.logging.Forest
import app.util3.LiveDataTransformations
import app.util3.underscoresToSpaces
import app.util3.formatDateInDefaultZone
import app.util3.ioToMainObservable
import app.util3.ioToMainSingle
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDDoorAnalyticsProvisioningData
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel

public open class PsCSDProductViewModel(
    val activityDao: CsdDoorActivityDao,
    val otaRepository: OtaPendingMarker,
    val csdRepository: DoorRepository
) : PsBaseViewModel() {
    /** The door repository, under the name the screens and the rx consumers read it by. */
    @JvmField
    val repository: DoorRepository = csdRepository
    private var mThingName: String? = null
    var analyticsProvisioningData: PsCSDDoorAnalyticsProvisioningData? = null
    private val subscriptions = CompositeDisposable()

    private val mutableProduct = MutableLiveData<PsCSDProduct>()

    /** The door's product: the repository's live product once the thing name is known (nothing sets mutableProduct). */
    @Suppress("UNCHECKED_CAST")
    public fun getProduct(): MutableLiveData<PsCSDProduct> {
        return if (mThingName != null) getProductLiveData() as MutableLiveData<PsCSDProduct> else mutableProduct
    }

    private val mutableConnection = MutableLiveData<ActivityState>()

    public fun getConnection(): MutableLiveData<ActivityState> {
        return mutableConnection
    }

    private val mutableDoorActivities = MutableLiveData<ActivityState>()

    public fun getDoorActivities(): MutableLiveData<ActivityState> {
        return mutableDoorActivities
    }

    private val mutableOta = MutableLiveData<ActivityState>()

    public fun getOta(): MutableLiveData<ActivityState> {
        return mutableOta
    }

    private val mutableFences = MutableLiveData<ActivityState>()

    public fun getFences(): MutableLiveData<ActivityState> {
        return mutableFences
    }

    private val mutableShare = MutableLiveData<ActivityState>()

    public fun getShare(): MutableLiveData<ActivityState> {
        return mutableShare
    }

    private val mutableLocation = MutableLiveData<ActivityState>()

    public fun getLocation(): MutableLiveData<ActivityState> {
        return mutableLocation
    }

    private val mutableError = MutableLiveData<ActivityState>()

    public fun getError(): MutableLiveData<ActivityState> {
        return mutableError
    }

    private val singleEvent = SingleLiveEvent<ActivityState>()

    public fun getEvents(): SingleLiveEvent<ActivityState> {
        return singleEvent
    }

    /** Set to true when a refresh of the door's activities has finished, whether it worked or not. */
    @JvmField
    val completed = MutableLiveData<Boolean>()

    private val mutableSchedule = MutableLiveData<ActivityState>()

    public fun getSchedule(): MutableLiveData<ActivityState> {
        return mutableSchedule
    }

    /* The streams ProductResultConsumer posts to (by its code: 0/1 the firmware check, 14 a fetched door). */
    @JvmField
    val versionStateEvents = EventPoster(mutableOta)
    @JvmField
    val networkResponseEvents = EventPoster(mutableConnection)
    @JvmField
    val smartOverrideEvents = EventPoster(MutableLiveData<ActivityState>())
    @JvmField
    val smartOverrideResultEvents = EventPoster(MutableLiveData<ActivityState>())
    @JvmField
    val standardOverrideEvents = EventPoster(MutableLiveData<ActivityState>())
    @JvmField
    val shadowEvents = EventPoster(MutableLiveData<ActivityState>())
    @JvmField
    val productEvents = EventPoster(MutableLiveData<PsCSDProduct>())

    // Built on first read from the thing name, and again when the thing name changes, so updateThingName must run first.
    private var productLiveDataHolder: LiveData<*>? = null
    private var productLiveDataThingName: String? = null

    public fun getProductLiveData(): LiveData<*> {
        val thingName = getThingName()
        val holder = productLiveDataHolder
        if (holder != null && productLiveDataThingName == thingName) return holder
        return (csdRepository.observeProduct(thingName) as LiveData<*>).also {
            productLiveDataHolder = it
            productLiveDataThingName = thingName
        }
    }

    /** Whether the door is in SMART mode: as loaded, or as stored while the live product has not arrived; false with none stored. */
    public fun S(): Boolean = ((getProductLiveData().value ?: csdRepository.productDao.findByThingName(getThingName())) as PsCSDProduct?)?.shadow?.mode?.isSmart == true

    /** The door's name as the scan step shows it (getFriendlyName). */
    public fun getProductName(): String? = getFriendlyName()

    public fun getFriendlyName(): String? {
        return (getProductLiveData().value as PsCSDProduct?)?.preferences?.friendlyName
    }

    public fun getThingName(): String {
        // Throws until updateThingName has run, so fetchActivities fails before that.
        return mThingName ?: throw UninitializedPropertyAccessException("mThingName")
    }

    public fun getTimeZone(): TimeZone {
        // Throws when there is no product or no tz. TimeZone.getTimeZone returns GMT for an ID it
        // does not recognise.
        val product = getProductLiveData().value as PsCSDProduct?
        return product?.preferences?.tz.takeIf { product != null }?.let { tz -> TimeZone.getTimeZone(tz) } ?: throw DoorTimezoneRequiredError.INSTANCE
    }

    /**
     * The phone's time-zone ids whose id or display name (in the app's language) contain [query],
     * ignoring case; all of them when [query] is null or blank.
     */
    public fun getTimeZoneIds(context: android.content.Context, query: String?): List<String> {
        val locale = context.resources.configuration.locales[0]
        val needle = query?.trim()?.lowercase(locale).orEmpty()
        return TimeZone.getAvailableIDs().filter { id ->
            needle.isEmpty() || id.lowercase(locale).contains(needle) ||
                TimeZone.getTimeZone(id).getDisplayName(locale).lowercase(locale).contains(needle)
        }
    }

    public fun isPrisaNo(): Boolean {
        // False when the product, its shadow or its mode is missing.
        val product = getProductLiveData().value as PsCSDProduct?
        return product?.shadow?.mode?.let { mode -> mode.isSmart } == true
    }

    public fun fetchActivities(date: Date): MediatorLiveData<*> {
        val thingName = getThingName()
        val repository = csdRepository as DoorRepository

        val resource = repository.observeDoorActivity(thingName)
        val g_ = repository.apiService.getDoorActivities(thingName, null, null)
        val h_ = g_.map(ResponseMapper2.CSD_DOOR_ACTIVITIES)
        val disposable = h_.ioToMainSingle()
            .subscribe(
                DoorActivityListConsumer(this, thingName, date, resource, 0),
                LoggingErrorConsumer.warningLogger
            )
        disposables.add(disposable)
        // Returns the filtered local resource at once. The network result reaches it later through
        // the consumer.
        return LiveDataTransformations.map(resource, DoorActivityFilter.recentDoorActivityFilter) as MediatorLiveData<*>
    }

    /** Whether the door thingName is online ([isConnected]), again at each change of its stored product. */
    public fun U(thingName: String): LiveData<Boolean> =
        (updateThingName(thingName) as LiveData<Any?>).map { isConnected(this) }

    /** True when an error was reported for the door (a Left on the error stream). */
    val Q: LiveData<Boolean>
        get() = getError().map { it is Left }

    public fun updateThingName(thingName: String): LiveData<*> {
        // Short-circuit evaluation means getThingName is called only when mThingName is set. The
        // value is reassigned only when it changes.
        if (mThingName == null || getThingName() != thingName) {
            mThingName = thingName
        }
        return getProductLiveData()
    }

    public fun refreshProduct() {
        val product = getProductLiveData().value as PsCSDProduct?
        if (product == null) {
            Forest.broadcaster.log("The product is null, skipping refresh product")
            return
        }

        val thingName = product.thingName
        val repository = csdRepository as DoorRepository

        val doorInfo = repository.fetchDoorInfo(thingName)
        val flatMapObs = (doorInfo as Single<Any>).flatMapObservable(CsdScheduleMapper(repository, thingName, 2) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>)
        val errorObs = flatMapObs.doOnError(RepositoryErrorHandler.errorHandler8)
        val disposable = errorObs.ioToMainObservable()
            .subscribe(
                ProductResultConsumer(this, 14),
                LoggingErrorConsumer.fallbackLogger
            )
        disposables.add(disposable)
    }

    /**
     * The door as the API has it now (fetchDoorInfo), stored by CsdScheduleMapper 2 on the way;
     * nothing is sent until it is subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    public fun fetchProduct(): Observable<Any> {
        val repository = csdRepository as DoorRepository
        val thingName = getThingName()
        return (repository.fetchDoorInfo(thingName) as Single<Any>)
            .flatMapObservable(CsdScheduleMapper(repository, thingName, 2) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>)
            .doOnError(RepositoryErrorHandler.errorHandler8)
    }

    /** The outcome of fetchProduct(thingName): SuccessState once the door is fetched, ErrorState with the failure. */
    val productLoadedView = MutableLiveData<app.state.ScreenState>()

    /**
     * Points the view model at the door thingName and fetches it from the API; the door reaches
     * the product live data (updateThingName) and productLoadedView gets the outcome.
     */
    public fun fetchProduct(thingName: String) {
        updateThingName(thingName)
        val disposable = fetchProduct().ioToMainObservable()
            .subscribe(
                {
                    ProductResultConsumer(this, 14).accept(it)
                    productLoadedView.value = app.state.SuccessState()
                },
                { productLoadedView.value = app.state.ErrorState(it.message, it) }
            )
        disposables.add(disposable)
    }

    public fun checkProductUpgrades(product: PsCSDProduct, integer: Int?) {
        val shadow = product.shadow
        if (shadow != null) {
            val variant = shadow.productVariant
            if (variant != null) {
                // Clears the previous upgrade check from subscriptions, so that bag holds only the
                // newest check.
                subscriptions.clear()

                val thingName = product.thingName
                val repository = otaRepository as UpgradeRepository

                val retryCounter = Ref.IntRef()

                val checkUpgrades = repository.checkUpgrades(PsProductType.PRISANO, variant, thingName)
                val mapObservable = checkUpgrades.flatMap(VersionReadyChecker.INSTANCE)
                // Each attempt gets 15 s. A timeout is an error, so retryWhen handles timeouts as
                // well as failed checks.
                val timeoutObservable = mapObservable.timeout(15000L, TimeUnit.MILLISECONDS)
                val retryObservable = timeoutObservable.retryWhen(
                    RetryWithDelay(retryCounter, integer, 1)
                )
                val disposable = retryObservable.ioToMainSingle()
                    .subscribe(
                        ProductResultConsumer(this, 0),
                        ProductResultConsumer(this, 1)
                    )
                subscriptions.add(disposable)
                // The check is kept in both bags: subscriptions lets the next call clear it, and
                // disposables tracks it alongside every other request.
                disposables.add(disposable)
                return
            }
        }
        // This is reached when the shadow or its product variant is null. The error is delivered
        // once through the single event.
        singleEvent.value = Left(ProductVariantMissingError.INSTANCE)
    }

    companion object {
        @JvmStatic
        public fun handleConnectionResult(viewModel: PsCSDProductViewModel, result: ActivityState) {
            val connection = viewModel.mutableConnection
            // Right results are published only when they differ from the current value, so an
            // equal state does not notify observers again; Left results are always published, even
            // when equal to the current one.
            if (result is Right && result.value != connection.value) {
                connection.value = result
                return
            }
            if (result is Left) {
                connection.value = result
            }
        }

        /** Posts a door-activity result (Right with the list, or Left with the failure) to getDoorActivities(). */
        @JvmStatic
        public fun postDoorActivities(viewModel: PsCSDProductViewModel, result: ActivityState) {
            viewModel.mutableDoorActivities.postValue(result)
        }

        /** The name DoorActivityListConsumer calls the replace of a fetched page by. */
        @JvmStatic
        public fun mergeDoorActivities(
            viewModel: PsCSDProductViewModel,
            thingName: String,
            date: Date?,
            currentActivities: List<*>?,
            newActivities: List<*>?
        ) = replaceDoorActivities(viewModel, thingName, date, currentActivities, newActivities)

        // Replaces the stored activities of the thing (for one day when a date is given) with the new list.
        @JvmStatic
        public fun replaceDoorActivities(
            viewModel: PsCSDProductViewModel,
            thingName: String,
            date: Date?,
            currentActivities: List<*>?,
            newActivities: List<*>?
        ) {
            // Equal lists skip all database work. The delete runs before the insert, so the new
            // list replaces the stored rows instead of adding to them.
            if (currentActivities != newActivities) {
                val activityDao = viewModel.activityDao
                if (date != null) {
                    // The day key is the date in the default zone, e.g. "2024-03-09"; argument 1
                    // is the thing name and argument 2 is this key.
                    val formattedDate = date.formatDateInDefaultZone("yyyy-MM-dd")
                    val daoImpl = activityDao as CsdDoorActivityDaoImpl
                    val database = daoImpl.database
                    // Room throws here when called on the main thread, so callers must run this
                    // off it.
                    database.assertNotMainThread()
                    val deleteStatement = daoImpl.deleteActivityByThingNameAndTimeFrame
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, thingName)
                    statement.bindString(2, formattedDate)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        // The statement is released in finally, so it goes back to the pool even
                        // when the delete or transaction throws.
                        deleteStatement.release(statement)
                    }
                } else {
                    val daoImpl = activityDao as CsdDoorActivityDaoImpl
                    val database = daoImpl.database
                    database.assertNotMainThread()
                    val deleteStatement = daoImpl.deleteActivityByThingName
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, thingName)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                }

                val daoImpl = activityDao as CsdDoorActivityDaoImpl
                val database = daoImpl.database
                database.assertNotMainThread()
                database.beginTransaction()
                try {
                    daoImpl.insertAdapter.insert(newActivities as List<Any?>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        @JvmStatic
        public fun refreshDoorActivities(viewModel: PsCSDDashboardViewModel, thingName: String) {
            val repository = viewModel.csdRepository as DoorRepository

            val resource = repository.observeDoorActivity(thingName)
            val g_ = repository.apiService.getDoorActivities(thingName, null, null)
            val h_ = g_.map(ResponseMapper2.CSD_DOOR_ACTIVITIES)
            val disposable = h_.ioToMainSingle()
                .doFinally(TaskRunnable(3, viewModel))
                .subscribe(
                    DoorActivityListConsumer(viewModel, thingName, null, resource, 1),
                    LoggingErrorConsumer.traceLogger
                )
            viewModel.disposables.add(disposable)
        }

        // Sorted entries of the string array, narrowed to those matching the query when one is given.
        @JvmStatic
        public fun filter(context: Context, query: String?): List<String> {
            val stringArray = context.getResources().getStringArray(2130903075)
            val sorted = stringArray.sorted()
            // A null or empty query returns the whole sorted list.
            return if (query != null && query.length > 0) {
                val filtered = mutableListOf<String>()
                for (item in sorted) {
                    // Underscores become spaces in both the item and the query, so "a_b" and "a b"
                    // compare the same.
                    val normalizedItem = underscoresToSpaces(item)
                    val matches = normalizedItem.contains(underscoresToSpaces(query), true)
                    if (matches) {
                        filtered.add(item)
                    }
                }
                filtered
            } else {
                sorted
            }
        }

        /**
         * Whether the door tabs show [product] as in service: online and not stopped in the ERROR
         * mode with errorState "FINAL_ACT". A product not loaded yet counts as not.
         */
        @JvmStatic
        public fun isLocked(product: PsCSDProduct?): Boolean {
            if (product == null) return false
            val shadow = product.shadow
            if (shadow != null && shadow.mode == PsCSDDoorMode.ERROR && shadow.errorState == "FINAL_ACT") return false
            return product.isConnected()
        }

        /** Whether the door has the power-loss behaviour: its shadow reports a power section. */
        @JvmStatic
        public fun isPowerLossEnabled(viewModel: PsCSDProductViewModel): Boolean =
            (viewModel.getProductLiveData().value as PsCSDProduct?)?.shadow?.power != null

        /** Whether [product] keeps its own time zone (its preferences name one), so schedule times are read in it. */
        @JvmStatic
        public fun supportsTimeZone(product: PsCSDProduct?): Boolean = product?.preferences?.tz != null

        /** The name the settings tab reads [isConnected] by: the door reports its power only while online. */
        @JvmStatic
        public fun R(viewModel: PsCSDProductViewModel): Boolean = isConnected(viewModel)

        @JvmStatic
        public fun isConnected(viewModel: PsCSDProductViewModel): Boolean {
            val product = viewModel.getProductLiveData().value as PsCSDProduct?
            val shadow = product?.shadow
            // A door in ERROR mode with errorState "FINAL_ACT" counts as offline even when its
            // connection status reads "ONLINE"; otherwise only "ONLINE" counts as online.
            if (product != null && shadow != null && shadow.mode == PsCSDDoorMode.ERROR && shadow.errorState == "FINAL_ACT") {
                return false
            }
            // Reads the live data value again instead of reusing product.
            val product2 = viewModel.getProductLiveData().value as PsCSDProduct?
            return product2?.getConnectionStatus() == "ONLINE"
        }

        /** Whether the given door counts as online, by the rule isConnected applies to the loaded door. */
        @JvmStatic
        public fun isFeatureEnabled(product: PsCSDProduct?): Boolean {
            val shadow = product?.shadow
            if (product != null && shadow != null && shadow.mode == PsCSDDoorMode.ERROR && shadow.errorState == "FINAL_ACT") {
                return false
            }
            return product?.getConnectionStatus() == "ONLINE"
        }
    }
}
