/*
 * Keeps the local Room tables for GPSB products, boundaries, pet collars and activity in step with
 * the remote API, and drives hub and collar commands over MQTT. Each observe method merges a Room
 * query observable, which re-runs when its table changes, with an API call that ignoreElement
 * reduces to a completable, so subscribers receive values only from the local query. MQTT
 * operations follow one order: wait for the connection, run a GpsbActionMapper completable, send a
 * request with a reply filter, then map the replies that match. The companion helpers compare
 * stored and fetched data and write inside transactions only when they differ.
 */
package app.devices

import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor
import app.ble.CommandStep
import app.boundary.SharedHelpers
import app.data.dao.BoundaryDao
import app.data.dao.BoundaryDaoImpl
import app.data.dao.GpsbProductDao
import app.data.dao.GpsbProductDaoImpl
import app.data.dao.PetCollarDao
import app.data.dao.GpsbPetCollarDaoImpl
import app.data.dao.ProductDao
import app.data.dao.ProductDaoImpl
import app.data.dao.GpsbActivityQuery
import app.tasks.BackgroundTask
import app.db.room.QueryStatement
import app.error.EmptyResultException
import app.error.QueryObservables
import app.db.util.CursorQueries
import app.util3.ViewExtensions
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.CompletableSource
import kotlin.jvm.internal.Ref
import net.rensatix.platform.api.services.PsApiGpsbService
import net.rensatix.platform.api.services.PsApiPetService
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.common.boundary.PsGpsState
import net.rensatix.platform.data.models.gpsb.GpsbDataEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary
import net.rensatix.platform.data.models.gpsb.PsGpsbDeleteCollarRequest
import net.rensatix.platform.data.models.gpsb.PsGpsbDeleteHubRequest
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkIdRequest
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse
import net.rensatix.platform.data.models.pet.PsPetTechnology
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import java.util.concurrent.TimeUnit

class GpsbProductRepository(
    @JvmField val apiService: PsApiGpsbService,
    @JvmField val petApiService: PsApiPetService,
    @JvmField val activityDao: ProductDao,
    @JvmField val productBoundaryDao: BoundaryDao,
    @JvmField val petCollarDao: PetCollarDao,
    @JvmField val productDao: GpsbProductDao,
    @JvmField val accountRepo: ApiServices,
    @JvmField val mqttRepo: MqttMessenger,
    @JvmField val petRepo: DrataVelTaskApi,
    @JvmField val productSummaryRepo: ProductSummarySource,
    @JvmField val singletonRepo: ProductSource,
) : OtaUpdateTask {

    /**
     * Observes the product boundary details for a given thingName.
     * It merges the local database stream with a network fetch operation.
     */
    fun observeBoundary(thingName: String): Observable<*> {
        // The cast to BoundaryDaoImpl supplies the database that the query observable watches. Any
        // other BoundaryDao implementation fails here with ClassCastException.
        val dao = productBoundaryDao as BoundaryDaoImpl
        // The count passed to acquire matches the number of ? placeholders, here one, and
        // placeholders are bound by 1-based index.
        val query = QueryStatement.acquire(1, "SELECT * FROM gpsb_boundary WHERE thingName = ?")
        query.bindString(1, thingName)
        val tables = arrayOf("gpsb_boundary")
        val callable = BackgroundTask(12, dao, query)

        // Failures of the fetch or of GpsbActionMapper go to ERROR_TO_RESULT, and the source it
        // returns decides the outcome. ignoreElement drops the success value, so only completion
        // or an error joins the merge.
        val apiSource: Completable = apiService.getProductBoundary(thingName)
            .flatMap(GpsbActionMapper(this, thingName, 6) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
            .onErrorResumeNext(ResponseMapper2.ERROR_TO_RESULT as io.reactivex.rxjava3.functions.Function<Throwable, SingleSource<Any>>)
            .ignoreElement()

        // The local observable re-queries whenever a table in tables changes. The boundary that
        // GpsbActionMapper writes then reaches subscribers through it.
        return QueryObservables.create(dao.database, tables, callable).mergeWith(apiSource)
    }

    /**
     * Observes the list of collars for a specific product.
     */
    fun observePetCollars(thingName: String): Observable<*> {
        val dao = petCollarDao as GpsbPetCollarDaoImpl
        val query = QueryStatement.acquire(1, "SELECT * FROM gpsb_pet_collar WHERE thingName=?")
        query.bindString(1, thingName)
        val tables = arrayOf("gpsb_pet_collar")
        val callable = BackgroundTask(13, dao, query)
        val localSource = QueryObservables.create(dao.database, tables, callable)

        // Unlike observeBoundary, doOnError only observes a failure. The error still reaches
        // mergeWith and ends the returned observable, local stream included.
        val apiSource = apiService.getPetCollars(thingName)
            .map(GpsbActionMapper(this, thingName, 5))
            .doOnError(RepositoryErrorHandler.errorHandler1)

        return localSource.mergeWith(apiSource.ignoreElement())
    }

    /**
     * Observes the GPSB products.
     * It merges data from the local database stream with a remote data fetch operation.
     */
    fun observeProducts(thingName: String): Observable<*> {
        // The flag is created once per call, so every subscription to the returned observable
        // shares it with GpsbStepFunction across all emissions.
        val flag = Ref.BooleanRef()
        val dao = productDao as GpsbProductDaoImpl
        // There is no placeholder, so the count is 0 and every stored product is read. thingName
        // reaches only GpsbStepFunction, which is applied to each emitted query result.
        val query = QueryStatement.acquire(0, "SELECT * FROM gpsb_product")
        val tables = arrayOf("gpsb_product")
        val callable = BackgroundTask(16, dao, query)
        val localSource = QueryObservables.create(dao.database, tables, callable)

        val apiSource = apiService.getGpsbProducts()
            .map(ResponseMapper(2, this))
            .doOnError(RepositoryErrorHandler.errorHandler2)

        return localSource.mergeWith(apiSource.ignoreElement())
            .flatMap(GpsbStepFunction(4, flag, thingName))
    }

    /**
     * The activity chart data of a product for the period starting at start: the stored record
     * first (an empty one when none is stored, see activityOrError), then the fetched one, which
     * ActivityFetcher stores when it differs.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeActivity(
        thingName: String,
        start: String,
    ): Observable<Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>>> {
        val dao = activityDao as ProductDaoImpl
        // collarSerial holds the thing name and startDate the period start, as activityOrError
        // and ActivityFetcher build the record.
        val query = QueryStatement.acquire(2, "SELECT * FROM gpsb_activity WHERE collarSerial = ? AND startDate = ?")
        query.bindString(1, thingName)
        query.bindString(2, start)
        // GpsbActivityQuery reads the record matching both bound values when it is called.
        val reader = GpsbActivityQuery(dao, query, 0)
        // fromCallable defers the read until subscription and runs it on the subscribing thread. A
        // failed read goes to GpsbActivityFunction kind 0, and the resulting record goes to kind
        // 1, which yields the observable of chart data.
        return Single.fromCallable<Any> { reader.call() }
            .onErrorResumeNext(GpsbActivityFunction(this, thingName, start, 0) as io.reactivex.rxjava3.functions.Function<Throwable, SingleSource<Any>>)
            .flatMapObservable(GpsbActivityFunction(this, thingName, start, 1) as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>>>>)
    }

    /**
     * firstOrError keeps the first value of the product flow and fails with NoSuchElementException
     * if that flow completes without one. thingName goes to ProductMatcher, and also to w0_2
     * together with collarType.
     */
    fun getProductByCollarType(thingName: String?, collarType: PsCollarType): Single<*> {
        return observeProductsFlow(
            thingName,
            ProductMatcher(thingName),
            androidx.lifecycle.w0_2(5, thingName, collarType),
            true,
        ).firstOrError()
    }

    /**
     * Waits for the MQTT connection and runs ConditionalCompletable with thingName and
     * isNewCollar. It then reads the combined account and product sources, expands them through
     * GpsbStepFunction with collarTypeMatcher, and maps each result with hasAlreadyLinkedCollars.
     */
    fun observeProductsFlow(
        thingName: String?,
        collarTypeMatcher: (Any?) -> Any?,
        hasAlreadyLinkedCollars: (Any?) -> Any?,
        isNewCollar: Boolean,
    ): Observable<*> {
        // The holder is made once per call, so all subscribers share it. SwitchConsumer kinds 2
        // and 3 use it on subscribe and on each value, and ClearFieldAction kind 1 uses it on
        // termination or dispose.
        val subscription = Ref.ObjectRef<Any?>()
        // ViewExtensions.combine is called while the chain is built, but andThen subscribes to
        // that Single only after the completable completes.
        val flow = mqttRepo.waitForConnection()
            .flatMapCompletable(ConditionalCompletable(this, thingName, isNewCollar) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
            .andThen(ViewExtensions.combine(accountRepo, singletonRepo) as Single<Any>)
            .flatMapObservable(GpsbStepFunction(0, this, collarTypeMatcher))
            .doFinally(ClearFieldAction(1, subscription))
            .doOnSubscribe(SwitchConsumer(2, subscription))
            .map(ResultMapper(1, hasAlreadyLinkedCollars))
            .doOnNext(SwitchConsumer(3, subscription))
        val productType = PsProductType.GPSBASIC
        return flow
    }

    /**
     * ANY_PRODUCT lets every product through the flow, so selection by thingName happens in
     * ThingNameFilter. ProductDetailsLoader runs only for values that pass the filter.
     */
    fun observeProductByThingName(thingName: String?): Observable<*> {
        return observeProductsFlow(
            thingName,
            GpsbMatchers.ANY_PRODUCT,
            ProductListMapper.INSTANCE,
            true,
        ).filter(ThingNameFilter(thingName)).flatMap(ProductDetailsLoader(this))
    }

    /**
     * retryWhen resubscribes the whole upstream. Each retry that PRODUCT_NOT_READY_RETRY grants
     * therefore fetches the product again and repeats the ACTIVE and READY checks before
     * GPSB_PRODUCT_READY_DONE completes.
     */
    fun refreshProductByThingName(thingName: String): Completable {
        return apiService.getProductByThingName(thingName).flatMap(ResponseMapper2.GPSB_PRODUCT_ACTIVE as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
            .flatMapObservable(ResponseMapper2.GPSB_PRODUCT_READY as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
            .retryWhen(ResponseMapper2.PRODUCT_NOT_READY_RETRY as io.reactivex.rxjava3.functions.Function<Observable<Throwable>, ObservableSource<Any>>)
            .flatMapCompletable(ResponseMapper2.GPSB_PRODUCT_READY_DONE as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
    }

    /**
     * PetCollarMapper runs only after the pet product is saved, and a failed save fails the
     * returned completable without reaching it. thingName is passed as the productId.
     */
    fun linkPetCollar(collarSerial: String, moduleId: String, thingName: String, petId: String): Completable {
        return savePetProduct(petId, thingName, collarSerial)
            .flatMapCompletable(PetCollarMapper(0, thingName, collarSerial, moduleId, this) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
    }

    fun savePetProduct(petId: String, productId: String, collarSerial: String): Single<*> {
        val technology = PsPetTechnology.GPSB_COLLAR
        // For collarSerial C1 the body is {"tagId":"C1","technology":<value of GPSB_COLLAR>}, and
        // it is posted under petId and productId.
        val body = JsonObject()
        body.addProperty("tagId", collarSerial)
        body.addProperty("technology", technology.value)
        return petApiService.savePetProduct(petId, productId, body)
    }

    fun syncPetCollars(thingName: String?): Completable {
        // zip subscribes to both API calls and emits only once both succeed. A failure of either
        // fails the whole completable before PETS_AND_COLLARS_DONE runs.
        return Single.zip(
            (petRepo as PetRepository).apiService.getListOfPets(),
            apiService.getPetCollars(thingName),
            PetCollarZipper.INSTANCE,
        ).flatMapCompletable(ResponseMapper2.PETS_AND_COLLARS_DONE as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
    }

    fun fetchProductByThingName(thingName: String): Single<PsGpsbProductResponse> {
        // ProductResponseHandler kind 1 runs as a side effect, and the response passes through
        // unchanged. An exception thrown by the handler turns the success into an error.
        return apiService.getProductByThingName(thingName)
            .doOnSuccess(ProductResponseHandler(1, this, thingName))
    }

    fun assignNetworkId(thingName: String, latitude: Double, longitude: Double): Single<*> {
        val mqtt = mqttRepo
        val connected = mqtt.waitForConnection().flatMapCompletable(GpsbActionMapper(this, thingName, 0) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
        val type = PsMqttMessageType.GPSB_ASSIGN_NETWORK
        val request = PsGpsbNetworkIdRequest(thingName, latitude, longitude)
        // Replies that do not pass this parser never reach GpsbActionMapper kind 1 or
        // NetworkIdMapper.
        val responseFilter = MqttNetworkAssignedParser(thingName)
        val productType = PsProductType.GPSBASIC
        // The request is sent only after the MQTT connection and the GpsbActionMapper completable
        // finish. firstOrError keeps the first response that passes MqttNetworkAssignedParser, and
        // it fails if the stream completes without one.
        return connected.andThen(
            mqtt.sendWithCallback(type, request, responseFilter),
        ).flatMapSingle(GpsbActionMapper(this, thingName, 1) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>).map(NetworkIdMapper.INSTANCE).firstOrError()
    }

    fun updateFriendlyName(thingName: String?, friendlyName: String): Single<*> {
        // For friendlyName Kitchen the body is {"friendlyName":"Kitchen"}. FriendlyNameUpdater
        // then maps the API response.
        val body = JsonObject()
        body.addProperty("friendlyName", friendlyName)
        return apiService.updateFriendlyName(thingName, body).map(FriendlyNameUpdater(this))
    }

    /**
     * Each reply that passes the filter goes through CommandStep kind 3 with petId, then through
     * CollarDeletedHandler. The timeout starts at subscription and restarts with each emitted
     * value. When 1,200,000 ms pass without a value, the stream switches to the GuardedSubscribe
     * fallback instead of signalling an error.
     */
    fun deleteCollar(
        deleteType: PsMqttMessageType?,
        thingName: String,
        collarSerialNumber: String,
        verificationToken: String,
        petId: String?,
    ): Observable<*> {
        // This holder is shared by SwitchConsumer kinds 0 and 1, ClearFieldAction kind 0 and the
        // GuardedSubscribe fallback. It is made once per call, so repeated subscriptions share it.
        val subscription = Ref.ObjectRef<Any?>()
        val mqtt = mqttRepo
        val commandPayload = PsGpsbDeleteCollarRequest(
            collarSerialNumber,
            verificationToken,
            thingName,
        )

        val messageFilter = CollarDeletedFilter(thingName, collarSerialNumber, verificationToken)

        // The connection wait and GpsbActionMapper run before the delete command is sent. The filter
        // keeps only replies for this thingName, serial and token.
        return mqtt.waitForConnection().flatMapCompletable(GpsbActionMapper(this, thingName, 2) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>).andThen(
            mqtt.sendWithCallback(deleteType, commandPayload, messageFilter),
        ).flatMapSingle(CommandStep<Any, SingleSource<Any>>(petId, this, thingName, 3)).flatMapSingle(CollarDeletedHandler(this) as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
            .doOnSubscribe(SwitchConsumer(0, subscription)).doFinally(ClearFieldAction(0, subscription))
            .doOnNext(SwitchConsumer(1, subscription))
            // Gives up after 20 minutes
            .timeout(1_200_000L, TimeUnit.MILLISECONDS, GuardedSubscribe(0, subscription))
    }

    /**
     * Removes the hub: the delete request goes over MQTT once connected, and on the hub-deleted
     * reply for this thingName the product's local rows are dropped (GpsbActionMapper kind 4).
     */
    fun removeProduct(thingName: String): Completable {
        // No timeout applies here. firstOrError waits for the first matching reply and fails with
        // NoSuchElementException if the reply stream completes first.
        val mqtt = mqttRepo
        return mqtt.waitForConnection().flatMapCompletable(GpsbActionMapper(this, thingName, 3) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>).andThen(
            mqtt.sendWithCallback(PsMqttMessageType.GPSB_PRODUCT_REQUEST_DELETE, PsGpsbDeleteHubRequest(thingName), ProductDeletedFilter(thingName)),
        ).firstOrError().flatMapCompletable(GpsbActionMapper(this, thingName, 4) as io.reactivex.rxjava3.functions.Function<Any, CompletableSource>)
    }

    fun pairCollar(thingName: String, collarSerial: String, moduleId: String): Observable<*> {
        // The counter is made once per call and shared by ConnectionFlowFunction across every
        // collar-list emission, because observePetCollars re-emits whenever gpsb_pet_collar
        // changes.
        val counter = Ref.IntRef()
        val v0 = (observePetCollars(thingName) as Observable<Any>).flatMap(ConnectionFlowFunction(counter, thingName, collarSerial, moduleId, 0) as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
        return v0
    }

    companion object {

        // Writes only when the sorted lists differ.
        @JvmStatic
        fun updateProducts(
            repository: GpsbProductRepository,
            dbProducts: ArrayList<*>,
            inProducts: List<*>,
        ) {
            // Sorting both lists with ProductComparator kind 2 makes the check independent of
            // order. For example, stored [B, A] and fetched [A, B] compare equal, and nothing is
            // written.
            val product = dbProducts.sortedWith(ProductComparator(2))
            val trace = inProducts.sortedWith(ProductComparator(2))
            if (product != trace) {
                val dao = repository.productDao as GpsbProductDaoImpl
                val database = dao.database
                // assertNotMainThread throws when called on the main thread unless the database
                // allows main-thread queries, so this helper must run on a background thread.
                database.assertNotMainThread()
                database.beginTransaction()
                try {
                    // Only the sorted fetched list is inserted, and rows held only in dbProducts
                    // are not removed here.
                    dao.insertionAdapter.insertAll(trace)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        // A null boundary removes the stored row; otherwise the row is written only when it changed.
        @JvmStatic
        fun updateBoundary(
            repository: GpsbProductRepository,
            thingName: String,
            apiBoundary: PsGpsbBoundary?,
        ) {
            val dao = repository.productBoundaryDao as BoundaryDaoImpl
            val query = QueryStatement.acquire(1, "SELECT * FROM gpsb_boundary WHERE thingName = ?")
            query.bindString(1, thingName)
            val database = dao.database
            database.assertNotMainThread()
            // Column indexes are resolved before moveToFirst, so a missing column throws even when
            // no row matches. Only the first row is read.
            val cursor: Cursor = CursorQueries.query(database, query)
            val dbBoundary: PsGpsbBoundary? = try {
                val thingNameIndex = getColumnIndexOrThrow(cursor, "thingName")
                val mapBearingIndex = getColumnIndexOrThrow(cursor, "mapBearing")
                val mapZoomIndex = getColumnIndexOrThrow(cursor, "mapZoom")
                val mapTypeIndex = getColumnIndexOrThrow(cursor, "mapType")
                val fenceRevisionIndex = getColumnIndexOrThrow(cursor, "fenceRevision")
                val areaCoordinatesIndex = getColumnIndexOrThrow(cursor, "gpsState_areaCoordinates")
                val safeStartLatIndex = getColumnIndexOrThrow(cursor, "gpsState_safeStart_lat")
                val safeStartLngIndex = getColumnIndexOrThrow(cursor, "gpsState_safeStart_lng")
                val safeStartAltIndex = getColumnIndexOrThrow(cursor, "gpsState_safeStart_alt")
                val mapCenterLatIndex = getColumnIndexOrThrow(cursor, "mapCenter_lat")
                val mapCenterLngIndex = getColumnIndexOrThrow(cursor, "mapCenter_lng")
                val mapCenterAltIndex = getColumnIndexOrThrow(cursor, "mapCenter_alt")
                if (cursor.moveToFirst()) {
                    val storedThingName = cursor.getString(thingNameIndex)
                    val mapBearing = cursor.getFloat(mapBearingIndex)
                    val mapZoom = cursor.getInt(mapZoomIndex)
                    // mapType and the two altitudes are the only columns checked for null, and
                    // each of them becomes a null value in the boundary.
                    val mapTypeValue = if (cursor.isNull(mapTypeIndex)) null else cursor.getString(mapTypeIndex)
                    val mapType = SharedHelpers.findBoundaryMapType(mapTypeValue)
                    val fenceRevision = cursor.getInt(fenceRevisionIndex)
                    val areaCoordinatesValue = cursor.getString(areaCoordinatesIndex)
                    val areaCoordinates = dao.listConverter.toCoordinates(areaCoordinatesValue)
                    val safeStartLat = cursor.getDouble(safeStartLatIndex)
                    val safeStartLng = cursor.getDouble(safeStartLngIndex)
                    val safeStartAlt = if (cursor.isNull(safeStartAltIndex)) null else cursor.getDouble(safeStartAltIndex)
                    val safeStart = PsBoundaryCoordinate(safeStartLat, safeStartLng, safeStartAlt)
                    val gpsState = PsGpsState(safeStart, areaCoordinates)
                    val mapCenterLat = cursor.getDouble(mapCenterLatIndex)
                    val mapCenterLng = cursor.getDouble(mapCenterLngIndex)
                    val mapCenterAlt = if (cursor.isNull(mapCenterAltIndex)) null else cursor.getDouble(mapCenterAltIndex)
                    val mapCenter = PsBoundaryCoordinate(mapCenterLat, mapCenterLng, mapCenterAlt)
                    PsGpsbBoundary(storedThingName, gpsState, mapBearing, mapZoom, mapCenter, mapType, fenceRevision)
                } else {
                    null
                }
            } finally {
                // The cursor is closed and the query released even when reading throws.
                cursor.close()
                query.release()
            }

            if (apiBoundary != null) {
                // copy sets the first property to the requested thingName, so the stored row is
                // keyed by that name whatever name the API returned. Equality with the stored
                // boundary then decides the write. For example, a difference of only fenceRevision
                // 3 against a stored 2 is enough to insert.
                val inBoundary = apiBoundary.copy(thingName)
                if (dbBoundary != inBoundary) {
                    database.assertNotMainThread()
                    database.beginTransaction()
                    try {
                        dao.boundaryAdapter.insert(inBoundary)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            } else {
                database.assertNotMainThread()
                // A null boundary deletes by thingName, and with no stored row the delete affects
                // nothing. The statement is released even when the transaction throws.
                val deleteStatement = dao.deleteBoundaryStatement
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
        }

        // Replaces the stored collars of a product only when the sorted lists differ.
        @JvmStatic
        fun updateCollars(
            repository: GpsbProductRepository,
            thingName: String,
            dbCollarList: ArrayList<*>,
            apiCollarList: List<*>,
        ) {
            // ProductComparator kind 1 orders the collars, so the same collars in another order
            // cause no write. dbCollarList serves only this comparison.
            val inCollars = dbCollarList.sortedWith(ProductComparator(1))
            val trace = apiCollarList.sortedWith(ProductComparator(1))
            if (inCollars != trace) {
                val dao = repository.petCollarDao as GpsbPetCollarDaoImpl
                val database = dao.database
                database.assertNotMainThread()
                database.beginTransaction()
                try {
                // The updateRecordQuery statement, bound to thingName, runs in its own nested
                // transaction before the insert.
                val deleteStatement = dao.updateRecordQuery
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
                // The delete and the insert run inside one outer transaction, so observers never
                // see the table without collars for this thingName.
                val insertDatabase = dao.database
                insertDatabase.assertNotMainThread()
                // With nested transactions, the outer one commits only if each inner one was
                // marked successful. An exception in either step skips the outer
                // setTransactionSuccessful, so neither change is kept.
                insertDatabase.beginTransaction()
                try {
                    dao.insertionAdapter.insertAll(trace)
                    insertDatabase.setTransactionSuccessful()
                } finally {
                    insertDatabase.endTransaction()
                }
                database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        @Suppress("unused")
        @JvmStatic
        fun activityOrError(
            repository: GpsbProductRepository,
            it: Throwable,
            thingName: String,
            name: String,
            count: Int,
        ): Single<PsGpsbActivity> {
            // An EmptyResultException becomes an empty activity: thingName T1, name S and count 0
            // give PsGpsbActivity(T1, S, 0, []). Every other error passes through unchanged.
            return if (it is EmptyResultException) {
                Single.just(PsGpsbActivity(thingName, name, count, emptyList()))
            } else {
                Single.error(it)
            }
        }
    }
}
