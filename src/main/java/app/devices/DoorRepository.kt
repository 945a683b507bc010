/*
 * Door repository that pairs the door API service with the local DAOs and the shared database.
 * Write calls either go straight to the API service or are deferred into a helper, and their
 * results pass to helper classes chosen by a mode number (CsdScheduleMapper,
 * CustomiseProductListener, ScheduleSubscriber, RxDispatcher). Companion helpers take the
 * repository as an argument and reconcile API data with stored rows: they replace preferences,
 * keep MQTT status, map schedule pet ids to profiles and sort schedules by zone. Reads return
 * DAO-backed live data or deferred streams, and observeProduct also starts a network refresh.
 */
package app.devices

import app.collections.ErrorCompanion
import app.data.dao.CsdDoorActivityDao
import app.data.dao.CsdDoorDao
import app.data.dao.CsdDoorModeDaoContract
import app.data.dao.CsdScheduleDao
import app.data.dao.CsdSmartOverrideDaoContract
import app.data.dao.ShadowCompanionHolder
import app.db.room.DashboardLiveData
import app.dispatch3.RxDispatcher
import app.di.appContext
import app.util3.ioToMainSingle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import net.rensatix.platform.api.services.PsApiPriroBexService
import net.rensatix.platform.data.database.PsDatabase
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsModelPetProfile

class DoorRepository(
    @JvmField val productDao: CsdDoorDao,
    @JvmField val notificationDao: ShadowCompanionHolder,
    @JvmField val activityDao: CsdDoorActivityDao,
    @JvmField val scheduleDao: CsdScheduleDao,
    @JvmField val smartDao: CsdSmartOverrideDaoContract,
    @JvmField val standardDao: CsdDoorModeDaoContract,
    @JvmField val apiService: PsApiPriroBexService,
) : PriroBexRepository {
    companion object {
        @JvmStatic
        fun updateProductResponse(
            repository: DoorRepository,
            thingName: String,
            input: PsCSDProductResponse?
        ): PsCSDProductResponse? {
            val product = repository.productDao.findByThingName(thingName)
            var response: PsCSDProductResponse? = null
            // Returns null when input is null, when input.data equals the stored product, or when
            // no product is stored under thingName; otherwise the stored copy with input's
            // preferences is saved and returned wrapped in a new response.
            if (input != null && input.data != product) {
                // Only the preferences of the stored product are replaced
                val updated = product?.copy(preferences = input.data.preferences)
                if (updated != null) {
                    repository.productDao.insert(updated)
                    response = PsCSDProductResponse(updated)
                }
            }
            return response
        }

        /**
         * Returns the product that was written, or null when the merged product equals input and
         * nothing was stored.
         */
        @JvmStatic
        fun mergeProduct(repository: DoorRepository, input: PsCSDProduct?, product: PsCSDProduct): PsCSDProduct? {
            var product = product
            var product1: PsCSDProduct? = null
            // Keep the known MQTT connection status of the same door
            val output = input?.takeIf { it.mqttConnectionStatus != null && it.thingName == product.thingName }
            if (output != null) {
                // The last-updated time is set to the current time, not copied from input.
                product = product.copy(mqttConnectionStatus = output.mqttConnectionStatus, mqttConnectionStatusLastUpdated = Date())
            }
            if (input != product) {
                // Delete then insert replaces whatever row is stored under this thing name with
                // the merged product.
                repository.productDao.deleteByThingName(product.thingName)
                repository.productDao.insert(product)
                product1 = product
            }
            return product1
        }

        /**
         * Builds a map from scheduleId to pet profiles. A null petIds gives an empty list, ids
         * with no matching stored pet are skipped, and an event that repeats a scheduleId replaces
         * the earlier entry. Example: petIds [a, x] with only pet a stored maps to [profile of a].
         */
        @JvmStatic
        fun mapSchedulePetProfiles(
            repository: DoorRepository,
            input: List<PsCSDScheduleEvent>
        ): HashMap<String, ArrayList<PsModelPetProfile>> {
            PetRepository()
            val hashMap = HashMap<String, ArrayList<PsModelPetProfile>>()
            for (scheduleEvent in input) {
                val arrayList = ArrayList<PsModelPetProfile>()
                // The pet list is read from the database once per event, synchronously.
                val pets = PsDatabase.getDatabase(appContext()).petDao().loadPets() as List<PsModelPet>
                val petIds = scheduleEvent.petIds
                if (petIds != null) {
                    for (petId in petIds) {
                        val pet = pets.firstOrNull { it.petId == petId }
                        if (pet != null) {
                            arrayList.add(pet.profile)
                        }
                    }
                }
                hashMap.put(scheduleEvent.scheduleId, arrayList)
            }
            return hashMap
        }

        @JvmStatic
        fun mapTimeZones(
            repository: DoorRepository,
            input: List<PsCSDScheduleEvent>,
            zone: TimeZone
        ): List<PsCSDScheduleEvent> {
            // sortedWith returns a new list, so the input list keeps its order.
            return input.sortedWith(ScheduleTimeComparator(zone))
        }
    }

    override fun updateDoorName(
        thingName: String,
        preferences: PsCSDProductPreferences?,
        name: String
    ): Single<PsCSDProductResponse> {
        // The device time zone is only sent when the door has none yet
        var zone: TimeZone? = TimeZone.getDefault()
        // Example: with preferences null or preferences.tz null the body is {friendlyName, tz of
        // the device default zone}; with a stored tz it is {friendlyName} only.
        if (preferences?.tz != null) {
            zone = null
        }
        val jsonElements = JsonObject()
        jsonElements.addProperty("friendlyName", name)
        zone?.let {
            jsonElements.addProperty("tz", it.id)
        }
        // The API response is passed to CsdScheduleMapper in mode 3, and the Single it returns
        // becomes the result.
        return apiService
            .updateDoorPreferences(thingName, jsonElements)
            .flatMap(CsdScheduleMapper(this, thingName, 3) as io.reactivex.rxjava3.functions.Function<PsCSDProductResponse, io.reactivex.rxjava3.core.SingleSource<PsCSDProductResponse>>)
    }

    override fun updateDoorTimeZone(
        thingName: String,
        zone: TimeZone,
    ): Single<PsCSDProductResponse> {
        val jsonElements = JsonObject()
        jsonElements.addProperty("tz", zone.id)
        val doorPreferences =
            apiService.updateDoorPreferences(thingName, jsonElements)
        // doOnSuccess runs CustomiseProductListener in mode 1 as a side effect; subscribers still
        // receive the API response unchanged, and on an error the listener does not run.
        return doorPreferences.doOnSuccess(
            CustomiseProductListener(
                this@DoorRepository,
                thingName,
                1
            )
        )
    }

    override fun deleteScheduleEvent(
        scheduleId: String,
        thingName: String,
    ): Single<*> {
        // The delete result is mapped by CsdScheduleMapper in mode 0, the same class that
        // updateDoorName uses with mode 3.
        return apiService
            .deleteSchedule(scheduleId)
            .map(CsdScheduleMapper(this@DoorRepository, thingName, 0))
    }

    /** The name the schedule-removal dialog (DialogActionListener) calls: deleteScheduleEvent. */
    fun deleteSchedule(scheduleId: String, thingName: String): Single<*> = deleteScheduleEvent(scheduleId, thingName)

    override fun createSchedule(
        title: String,
        scheduleId: String,
        thingName: String,
        isEnabled: Boolean,
        dayOfWeek: String,
        startTime: String,
        access: PsCSDAccess,
        zone: TimeZone,
        petIds: List<String>
    ): Single<Any> = scheduleRequest(title, scheduleId, thingName, isEnabled, dayOfWeek, startTime, access, zone, petIds, 1)

    /** Changes an existing schedule: the same body as createSchedule, sent with PUT. */
    fun editSchedule(
        title: String,
        scheduleId: String,
        thingName: String,
        isEnabled: Boolean,
        dayOfWeek: String,
        startTime: String,
        access: PsCSDAccess,
        zone: TimeZone,
        petIds: List<String>
    ): Single<Any> = scheduleRequest(title, scheduleId, thingName, isEnabled, dayOfWeek, startTime, access, zone, petIds, 0)

    /** ScheduleSubscriber mode 0 edits (PUT), any other mode creates (POST). */
    private fun scheduleRequest(
        title: String,
        scheduleId: String,
        thingName: String,
        isEnabled: Boolean,
        dayOfWeek: String,
        startTime: String,
        access: PsCSDAccess,
        zone: TimeZone,
        petIds: List<String>,
        mode: Int
    ): Single<Any> {
        // The body carries every schedule field, with access sent as its value property; zone and
        // mode are not in the body but go to ScheduleSubscriber.
        val jsonElements = JsonObject()
        jsonElements.addProperty("title", title)
        jsonElements.addProperty("scheduleId", scheduleId)
        jsonElements.addProperty("thingName", thingName)
        jsonElements.addProperty("isEnabled", isEnabled)
        jsonElements.addProperty("dayOfWeek", dayOfWeek)
        jsonElements.addProperty("startTime", startTime)
        jsonElements.addProperty("access", access.value)
        // petIds is added only when the list is non-empty, so an empty list omits the key rather
        // than sending [].
        if (petIds.takeIf { it.isNotEmpty() } != null) {
            val jsonArray = JsonArray()
            for (petId in petIds) {
                jsonArray.add(JsonPrimitive(petId))
            }
            jsonElements.add("petIds", jsonArray)
        }
        // Single.create defers the work: ScheduleSubscriber runs again for each subscription,
        // always with this same body object.
        return Single.create<Any>(ScheduleSubscriber(this@DoorRepository, jsonElements, thingName, zone, mode))
    }

    override fun observeDoorActivity(thingName: String): DashboardLiveData<*> {
        return activityDao.observeDoorActivity(thingName)
    }

    override fun observeProduct(thingName: String): DashboardLiveData<PsCSDProduct?> {
        // The DAO live data is returned without waiting for the fetchDoorInfo request; its result
        // goes to ClickHandler in mode 0 together with the same live data, and failures go to
        // IconHolder.DOOR_INFO_ERROR.
        val observeProduct = productDao.observeProduct(thingName)
        fetchDoorInfo(thingName)
            .ioToMainSingle()
            .subscribe(ClickHandler(0, this@DoorRepository, observeProduct), IconHolder.DOOR_INFO_ERROR)
        return observeProduct
    }

    override fun getSchedules(thingName: String): Observable<*> {
        val empty = Ref.ObjectRef<Any?>()
        // The holder is shared with RxDispatcher and starts as ErrorCompanion.
        empty.element = ErrorCompanion

        val product: PsCSDProduct? = productDao.findByThingName(thingName)
        // The tz is read once, at call time. With no stored product or tz, UTC is used, and an
        // unrecognised id becomes GMT through TimeZone.getTimeZone.
        val timeZone = product?.preferences?.tz?.let {
            TimeZone.getTimeZone(it)
        } ?: TimeZone.getTimeZone("UTC")

        // The holder and zone are created once per getSchedules call, so every subscriber to the
        // returned Observable shares them with RxDispatcher in mode 4.
        return Observable.create(RxDispatcher(this@DoorRepository, thingName, empty, timeZone, 4))
    }

    override fun fetchDoorInfo(thingName: String): Single<*> {
        // Both requests start when the result is subscribed, DoorInfoZipper.DOOR_INFO_PAIR
        // combines their two results, and a failure in either one fails the zipped Single.
        return Single.zip(
            apiService.getDoorInfo(thingName),
            apiService.getDoorPreferences(thingName),
            DoorInfoZipper.DOOR_INFO_PAIR
        )
    }
}
