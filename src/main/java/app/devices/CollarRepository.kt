/*
 * Serves LTE collars, fences and cradles by pairing stored DAO streams with server requests. Most
 * observe methods subscribe to a DAO stream and, through mergeWith, to a server fetch whose result
 * goes to LteSyncActions or another step object that receives this repository. The companion
 * functions reconcile plain lists: server collars are merged into stored ones field group by field
 * group, stored fences are replaced when the sorted lists differ, and collars are grouped under
 * their fences.
 */
package app.devices

import android.content.Context
import app.ble.scan.BleScanner
import app.devices.MqttMessenger
import app.data.dao.CsdAccessKeyDaoContract
import app.data.dao.DefaultsHolder
import app.data.dao.WelraLixDao
import app.data.dao.RatingTableDao
import app.navigation.GpsLteProducts
import app.util3.formatMacAddress
import app.util3.AppUtilsKt
import com.google.gson.JsonObject
import net.rensatix.platform.api.services.PsApiDirectoryService
import net.rensatix.platform.api.services.PsApiGpsLteService
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse
import net.rensatix.platform.data.models.lte.PsLteProductPreferences
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.ObservableSource
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class CollarRepository(
    @JvmField val apiDirectoryService: PsApiDirectoryService,
    @JvmField val apiService: PsApiGpsLteService,
    @JvmField val beaconHandler: BleScanner,
    @JvmField val collarDao: RatingTableDao,
    @JvmField val cradleDao: DefaultsHolder,
    @JvmField val fenceDao: WelraLixDao,
    @JvmField val productPreferencesDao: CsdAccessKeyDaoContract,
    @JvmField val fileRepo: DownloadConfig,
    @JvmField val accountRepo: ApiServices,
    @JvmField val mqttHandler: MqttMessenger,
    @JvmField val repoOta: OtaPendingMarker,
    @JvmField val petRepo: DrataVelTaskApi,
    @JvmField val provisioningRepo: ProvisioningUseCase,
    @JvmField val singletonRepo: ProductSource
) : FenceSaveFactory {

    /** The LTE REST service, for callers that query it directly. */
    val api: PsApiGpsLteService
        get() = apiService


    fun observeCollar(thingName: String): Observable<PsLteCollar> {
        return collarDao.observeCollarByName(thingName)
    }

    /**
     * Starts from the server collar list, not the fence list: the mapped result of fetchCollars
     * goes to LteSyncActions handler 23.
     */
    fun fetchFences(): Single<Any> {
        return fetchCollars().flatMap(LteSyncActions(repositoryExecutor = this, handler = 23))
    }

    /**
     * The fence's safe-start point is sent as a JSON body with lat and lng properties; the cast
     * only widens the result type for callers.
     */
    fun fetchSafeStartData(fence: PsWelraLix): Single<Any> {
        val safeStart: PsBoundaryCoordinate = fence.gpsState.safeStart
        val lat = safeStart.lat
        val lng = safeStart.lng
        val body = JsonObject()
        body.addProperty("lat", lat)
        body.addProperty("lng", lng)
        return apiService.getSafeStartData(body) as Single<Any>
    }

    fun fetchCollars(): Single<Any> {
        // First step of fetchFences, observeCollarsMerged and getPreferences;
        // ResponseMapper2.LTE_PET_COLLARS reshapes the response before any of them sees it.
        return apiService.getLteCollarsList().map(ResponseMapper2.LTE_PET_COLLARS)
    }

    fun fetchCollar(thingName: String): Single<Any> {
        // firstOrError takes the stored collar's first value and fails with NoSuchElementException
        // if the stored stream completes without one.
        return observeCollar(thingName)
            .firstOrError()
            .flatMap(LteSyncActions(repositoryExecutor = this, handler = 11))
    }

    /**
     * Stored fences are emitted as the DAO delivers them, while the server fence list, mapped and
     * passed to handler 9, runs alongside through mergeWith; the merged stream ends only after
     * both sides end.
     */
    fun observeFences(): Observable<Any> {
        @Suppress("UNCHECKED_CAST")
        val backgroundTask = fenceDao.observeAllFences() as Observable<Any>
        val updateTask = apiService.getLteFencesList()
            .map(ResponseMapper2.LTE_CRADLE_LIST)
            .flatMap(LteSyncActions<Any, SingleSource<Any>>(repositoryExecutor = this, handler = 9))
        return backgroundTask.mergeWith(AppUtilsKt.ignoreErrorsAsCompletable(updateTask, Unit))
    }

    fun observeCollarsFromDb(): Observable<List<PsLteCollar>> {
        return collarDao.observeAllCollars()
    }

    /**
     * combineLatest emits nothing until both fences and collars have emitted once, then emits
     * FenceCollarCombiner's result again each time either side emits.
     */
    fun observeCollarsAndFences(): Observable<Any> {
        val fences = observeFences().map(ResponseMapper4.LTE_CRADLE_LIST)
        val collars = observeCollarsMerged().map(ResponseMapper3.LIST_FLATTEN)
        return Observable.combineLatest(fences, collars, FenceCollarCombiner(this, 0))
    }

    /**
     * The stored collar stream drives the output; the server list goes through handler 7 alongside
     * it, started anew for each subscription.
     */
    fun observeCollarsMerged(): Observable<List<PsLteCollar>> {
        val dbStream = observeCollarsFromDb()
        val networkStream = fetchCollars().flatMap(LteSyncActions<Any, SingleSource<Any>>(repositoryExecutor = this, handler = 7))
        val networkSync = AppUtilsKt.ignoreErrorsAsCompletable(networkStream, Unit)
        return dbStream.mergeWith(networkSync)
    }

    fun observeCradles(): Observable<Any> {
        // Same stored-plus-server shape as observeFences, except handler 8 is applied with map, so
        // its return value is the item itself.
        val backgroundTask = cradleDao.getAllCradles()
        val updateTask = apiService.getLteCradlesList()
            .map(LteSyncActions(repositoryExecutor = this, handler = 8))
        return backgroundTask.mergeWith(AppUtilsKt.ignoreErrorsAsCompletable(updateTask, Unit))
    }

    fun fetchOtaInfo(thingName: String, productType: PsProductType): Single<Any> {
        // onErrorReturn turns a failed request into an item built by ActivationErrorMapper(1), so
        // subscribers get a success either way and must tell the cases apart by value.
        return ProductRequests.requestProductStream(repoOta, productType, thingName)
            .map(OtaSuccessMapper.INSTANCE)
            .onErrorReturn(ActivationErrorMapper(1)) as Single<Any>
    }

    fun observeCollarUpdates(): Observable<Any> {
        // Each MQTT message runs through handler 13 as a Single, then handler 2, LTE_CRADLE_CHECK,
        // the LteSettingsRefresh filter and LocationUpdateMapper, each step taking the previous
        // output; flatMapSingle and flatMap let results of different messages arrive out of
        // message order.
        return mqttHandler.observeMessages()
            .flatMapSingle(LteSyncActions<Any, SingleSource<Any>>(repositoryExecutor = this, handler = 13))
            .flatMap(LteSyncActions<Any, ObservableSource<Any>>(repositoryExecutor = this, handler = 2))
            .flatMap(ResponseMapper2.LTE_CRADLE_CHECK as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
            .filter(LteSettingsRefresh)
            .flatMap(LocationUpdateMapper(this) as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
    }

    fun observeCollarChanges(): Observable<Any> {
        // On an error from LIST_OR_EMPTY_ERROR, retryWhen resubscribes to the DAO stream whenever
        // RETRY_FLOW's observable emits; firstOrError keeps the first value that gets through,
        // which LTE_CRADLE_ERROR maps before handlers 14 and 15 build the result.
        return observeCollarsFromDb()
            .flatMap(ResponseMapper3.LIST_OR_EMPTY_ERROR as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
            .retryWhen(ResponseMapper3.RETRY_FLOW as io.reactivex.rxjava3.functions.Function<Observable<Throwable>, ObservableSource<Any>>)
            .firstOrError()
            .map(ResponseMapper2.LTE_CRADLE_ERROR)
            .flatMapObservable(LteSyncActions<Any, ObservableSource<Any>>(repositoryExecutor = this, handler = 14))
            .flatMap(LteSyncActions<Any, ObservableSource<Any>>(repositoryExecutor = this, handler = 15))
    }

    fun scanForCollar(context: Context, bleMacAddress: String, thingName: String): Single<Any> {
        // Shared between the scan matcher and the timeout fallback
        val scanState = Ref.ObjectRef<Any?>()
        // The same formatted MAC goes to BleScanMatcher and to the error handler.
        val formattedMac = formatMacAddress(bleMacAddress)

        val scanObservable = ProvisioningUseCase.queryWithTimeout(
            context,
            GpsLteProducts.gpsLteCollarTypes,
            30000L
        ).flatMap(BleScanMatcher(8, formattedMac, scanState))

        // timeout covers the first item and every gap after it: if the matcher emits nothing
        // within 30000 ms, the stream switches to GuardedSubscribe(3, scanState), which shares
        // scanState with the matcher.
        val scanWithTimeout = scanObservable
            .timeout(30000L, TimeUnit.MILLISECONDS, GuardedSubscribe(3, scanState))

        // Single.delay holds a found result for 2000 ms but passes errors on at once, so doOnError
        // reports a failed scan with the MAC and thing name without waiting.
        val scanResult = scanWithTimeout
            .firstOrError()
            .map(ResponseMapper3.SCAN_RESULT)
            .delay(2000L, TimeUnit.MILLISECONDS)
            .doOnError(ClickHandler(2, formattedMac, thingName))

        return scanResult
    }

    // The names the LTE screens use for the streams above.
    fun observeCollars(): Observable<List<PsLteCollar>> = observeCollarsMerged()

    fun observeFencesWithCollars(): Observable<Any> = observeCollarsAndFences()

    fun observeProductUpdates(): Observable<Any> = observeCollarUpdates()

    fun observeConnection(): Observable<Any> = observeCradles()

    /** The stored fences, kept fresh from the server (ScanResultMapper kind 18 takes the first list). */
    fun loadFences(): Observable<Any> = observeFences()

    /**
     * Reads the stored collar; refreshCollar below asks the server instead.
     */
    fun getCollar(thingName: String): Single<Any> = fetchCollar(thingName)

    fun refreshCollar(thingName: String): Single<Any> {
        // The server response for this thing name goes to CollarFetchMapper along with the same
        // thing name.
        return apiService.getLteCollarByThingName(thingName)
            .flatMap(CollarFetchMapper(this, thingName, 1) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
    }

    /**
     * The user's LTE notification settings: each one is on only when every cradle and collar has it
     * on (ProductPreferencesCombiner), under the account's user id.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPreferences(): Single<PsLteProductPreferences> = Single.zip(
        accountRepo.directoryService.getAccount(),
        apiService.getLteCradlesList(),
        fetchCollars(),
        ProductPreferencesCombiner.INSTANCE as io.reactivex.rxjava3.functions.Function3<PsGetAccountResponse, PsLteCradleListResponse, Any, PsLteProductPreferences>
    )

    /** Stores a collar changed on the device (its fence's enabled flag) in place of the stored one. */
    fun updateCollar2(collar: PsLteCollar): Completable = collarDao.insertCollars(listOf(collar))

    fun renameFence(fenceId: String, name: String): Completable {
        val body = JsonObject()
        body.addProperty("friendlyName", name)
        // The stored fence is replaced only after the server has accepted the new name, so the
        // fence streams then emit it.
        return apiService.updateFenceName(fenceId, body)
            .flatMapCompletable { response -> fenceDao.insertFences(listOf(response.data)) }
    }

    companion object {
        /** Merges the server collars into the stored ones and writes only the differences. */
        @JvmStatic
        fun syncCollars(collarRepo: CollarRepository, dbCollars: ArrayList<PsLteCollar>, apiCollars: List<PsLteCollar>): Completable {
            // Matching is by thingName, taking the first stored match if names repeat; each server
            // collar lands in toInsert, in toUpdate or nowhere.
            val toUpdate = ArrayList<PsLteCollar>()
            val toInsert = ArrayList<PsLteCollar>()
            val toDelete = ArrayList<PsLteCollar>()

            apiCollars.forEach { apiCollar ->
                val dbCollar = dbCollars.firstOrNull { it.thingName == apiCollar.thingName }
                if (dbCollar == null) {
                    toInsert.add(apiCollar)
                    return@forEach
                }

                // Each flag is true when the stored timestamp is newer, e.g. stored
                // fromCollarDynamic 200 and server 150; that group of fields is then kept from the
                // stored collar.
                val dynamicTsUpdated = apiCollar.shadowTimestamps.fromCollarDynamic < dbCollar.shadowTimestamps.fromCollarDynamic
                val staticTsUpdated = apiCollar.shadowTimestamps.fromCollarStatic < dbCollar.shadowTimestamps.fromCollarStatic
                val toCollarUpdated = apiCollar.shadowTimestamps.toCollar < dbCollar.shadowTimestamps.toCollar

                // Equal collars are skipped, so an unchanged collar is never rewritten.
                if (dbCollar != apiCollar) {
                    var updated: PsLteCollar = apiCollar
                    if (dynamicTsUpdated) {
                        // Stored battery, location and connection win, but activationStatus still
                        // comes from the server; the stored dynamic timestamp is kept so the next
                        // sync compares against it.
                        updated = apiCollar.copy(
                            battery = dbCollar.battery,
                            currentLocation = dbCollar.currentLocation,
                            lteConnection = dbCollar.lteConnection.copy(
                                activationStatus = apiCollar.lteConnection.activationStatus
                            ),
                            shadowTimestamps = apiCollar.shadowTimestamps.copy(fromCollarDynamic = dbCollar.shadowTimestamps.fromCollarDynamic)
                        )
                    }
                    if (staticTsUpdated) {
                        // Builds on updated, not apiCollar, so a collar newer in several groups
                        // keeps every stored group.
                        updated = updated.copy(
                            shadowTimestamps = updated.shadowTimestamps.copy(fromCollarStatic = dbCollar.shadowTimestamps.fromCollarStatic),
                            firmware = dbCollar.firmware,
                            preferences = dbCollar.preferences
                        )
                    }
                    if (toCollarUpdated) {
                        updated = updated.copy(
                            shadowTimestamps = updated.shadowTimestamps.copy(toCollar = dbCollar.shadowTimestamps.toCollar),
                            fence = dbCollar.fence,
                            boundaryStatus = dbCollar.boundaryStatus
                        )
                    }
                    // A server copy without a location never erases a stored one, whatever the
                    // timestamps say.
                    if (dbCollar.currentLocation != null && apiCollar.currentLocation == null) {
                        updated = updated.copy(currentLocation = dbCollar.currentLocation)
                    }
                    // The merge can land back on the stored collar, e.g. when every differing
                    // field was one the stored copy won; such collars are not written.
                    if (dbCollar != updated) {
                        toUpdate.add(updated)
                    }
                }
            }

            // With an empty server list, every stored collar is deleted.
            dbCollars.forEach { dbCollar ->
                if (apiCollars.none { it.thingName == dbCollar.thingName }) {
                    toDelete.add(dbCollar)
                }
            }

            val updateIds = ArrayList<String?>(toUpdate.size)
            toUpdate.forEach { updateIds.add(it.thingName) }
            val deleteIds = ArrayList<String?>(toDelete.size)
            toDelete.forEach { deleteIds.add(it.thingName) }

            val collarDao = collarRepo.collarDao
            // Updated collars are written over their rows (INSERT OR REPLACE): a delete first left the
            // table empty for a moment, which the home's collar stream ends on (CradleNotFoundError)
            return collarDao.insertCollars(toUpdate)
                .andThen(collarDao.insertCollars(toInsert))
                .andThen(collarDao.deleteByThingNames(deleteIds))
        }

        /** Replaces the stored fences when the sorted lists differ. */
        @JvmStatic
        fun syncFences(collarRepo: CollarRepository, dbFences: ArrayList<PsWelraLix>, apiFences: List<PsWelraLix>): Completable {
            // Sorting both lists with ProductComparator(4) first keeps a mere difference in order
            // from counting as a change.
            val sortedDbFences = dbFences.sortedWith(ProductComparator(4))
            val sortedApiFences = apiFences.sortedWith(ProductComparator(4))
            return if (sortedDbFences == sortedApiFences) {
                Completable.complete()
            } else {
                val fenceDao = collarRepo.fenceDao
                // Any difference replaces all stored fences with the sorted server list, not just
                // the changed ones.
                fenceDao.deleteAllFences().andThen(fenceDao.insertFences(sortedApiFences))
            }
        }

        @JvmStatic
        fun combineFencesWithCollars(collarRepo: CollarRepository, fences: List<PsWelraLix>, collars: List<PsLteCollar>): ArrayList<PsWelraLixWithCollars> {
            // One entry per fence in the given order; each gets the collars whose fence id equals
            // its fenceId, and a collar matching no fence appears in none.
            val result = ArrayList<PsWelraLixWithCollars>(fences.size)
            for (fence in fences) {
                val fenceCollars = collars.filter { it.fence?.fenceId == fence.fenceId }
                result.add(PsWelraLixWithCollars(fence, fenceCollars))
            }
            return result
        }
    }
}
