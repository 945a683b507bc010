package app.devices

import app.navigation.ServiceConfig
import app.util3.CodeHelpers
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import net.rensatix.platform.api.services.PsApiProductService
import net.rensatix.platform.data.models.PsProductUpdateResponse
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3ActivitiesResponse
import net.rensatix.platform.data.models.torsavo.PsScf3Cat
import net.rensatix.platform.data.models.torsavo.PsScf3PetsResponse
import net.rensatix.platform.data.models.torsavo.PsScf3Product
import net.rensatix.platform.data.models.torsavo.PsScf3ProductsResponse

/*
 * The litter box 3 (Scf3) calls of ThingGuard, the Scf3 screens' repository: each hands on to
 * the product API (PsApiProductService), made for the call as ProductRepository does.
 */

/** A reply of the litter box 3 calls, read into its model (PsScf3Responses.kt). */
private inline fun <reified T> JsonObject.read(): T = Gson().fromJson(this, T::class.java)

private fun productService(): PsApiProductService =
    CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService::class.java, "create(...)") as PsApiProductService

/** The cats the litter box knows. */
fun ThingGuard.getPets(thingName: String): Single<List<PsScf3Cat>> =
    productService().getScf3Pets(thingName).map { it.read<PsScf3PetsResponse>().pets }

/** The account's litter box 3 products. */
fun ThingGuard.getProducts(): Single<List<PsScf3Product>> =
    productService().getScf3Products().map { it.read<PsScf3ProductsResponse>().products }

/** The litter box 3 product of [thingName] (empty when the reply holds none). */
fun ThingGuard.getProduct(thingName: String): Single<List<PsScf3Product>> =
    productService().getScf3Product(thingName).map { reply -> reply.read<PsScf3ProductsResponse>().products.filter { it.thingName == thingName } }

/** The litter box's events. */
fun ThingGuard.getActivities(thingName: String): Single<List<PsScf3Activity>> =
    productService().getScf3Activities(thingName).map { it.read<PsScf3ActivitiesResponse>().toActivities(thingName) }

/** Gives the event another pet. */
fun ThingGuard.updateEventPet(thingName: String, activityId: String, petId: String): Single<PsWebServiceResult> =
    productService().updateScf3Activity(thingName, activityId, JsonObject().apply { addProperty("petId", petId) })

/** Gives the event another waste type (null clears it). */
fun ThingGuard.updateEventWasteType(thingName: String, activityId: String, wasteType: String?): Single<PsWebServiceResult> =
    productService().updateScf3Activity(thingName, activityId, JsonObject().apply { addProperty("petWasteType", wasteType) })

fun ThingGuard.deleteEvent(thingName: String, activityId: String): Single<PsWebServiceResult> =
    productService().deleteScf3Activity(thingName, activityId)

/** Renames the litter box (its settings' friendlyName). */
fun ThingGuard.updateFriendlyName(thingName: String, friendlyName: String): Observable<PsProductUpdateResponse> =
    productService().updateProductSettings(thingName, JsonObject().apply { addProperty("friendlyName", friendlyName) })

/** The litter box 3 events as the activity view model's loaders read them (PsScf3ActivityViewModel.activityRepository). */
class Scf3ActivityRepository(private val thingGuard: ThingGuard) {
    fun loadActivities(thingName: String): Single<List<PsScf3Activity>> = thingGuard.getActivities(thingName)
}

/** Saves the litter box 3's sleep mode (its settings' sleepMode: enabled, selectedDaysOfWeek, timeStart, timeEnd). */
fun ThingGuard.updateSleepMode(sleepMode: net.rensatix.platform.data.models.torsavo.PsScf3SleepMode): Observable<PsProductUpdateResponse> =
    productService().updateProductSettings(sleepMode.thingName, JsonObject().apply { add("sleepMode", Gson().toJsonTree(sleepMode)) })
