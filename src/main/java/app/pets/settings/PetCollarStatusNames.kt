package app.pets.settings

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.devices.GpsbProductRepository
import app.navigation.ServiceConfig
import app.util3.CodeHelpers
import app.zallelia.GpsbCorrectionIntents
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsCollarDetailsViewModel
import retrofit2.http.GET
import retrofit2.http.Path
import timber.log.Timber
import ui.gpsb.collar.CollarDetailsCallback

/** The collar's live status (the "collarStatus" object of the collar's record): GPS lock, heart rate, body, activity, place. */
data class PsGpsbCollarStatus(
    val isValid: Boolean = false,
    val heartRate: Int? = null,
    val bodyCondition: String? = null,
    val activityLevel: String? = null,
    val address: String? = null,
)

/** The collar record as JSON, to read the status object the typed model leaves out. */
interface GpsbCollarStatusService {
    @GET("gpsbasic/product/system/{thingName}/collar/{collarSerialNumber}/{moduleId}")
    fun getPetCollarJson(
        @Path("thingName") thingName: String,
        @Path("collarSerialNumber") collarSerial: String,
        @Path("moduleId") moduleId: String,
    ): Single<JsonObject>
}

/** The last status read for each collar (serial/module), kept for the details screen. */
object GpsbCollarStatusStore {
    private val statuses = HashMap<String, PsGpsbCollarStatus>()

    private fun key(collarSerial: String, moduleId: String) = "$collarSerial/$moduleId"

    @Synchronized
    fun put(collarSerial: String, moduleId: String, status: PsGpsbCollarStatus) {
        statuses[key(collarSerial, moduleId)] = status
    }

    @Synchronized
    fun get(collarSerial: String, moduleId: String): PsGpsbCollarStatus =
        statuses[key(collarSerial, moduleId)] ?: PsGpsbCollarStatus()
}

/** The collar's last read status (no GPS lock and no readings until one was read). */
val PsGpsbPetCollar.collarStatus: PsGpsbCollarStatus
    get() = GpsbCollarStatusStore.get(collarSerial, moduleId)

/**
 * Loads the base unit and the collar (CollarDetailsCallback: 0 keeps the product, 1 posts
 * PetCollarLoaded, 2 posts NoProduct when nothing was loaded) and stores the collar's status first.
 */
fun FragGpsbSettingsPetsCollarDetailsViewModel.getCollarDetails(thingName: String, collarSerial: String, moduleId: String) {
    val repository = repo as GpsbProductRepository
    val statusService = CodeHelpers.createService(
        ServiceConfig.gpsBasicService, true, GpsbCollarStatusService::class.java, "create(...)"
    ) as GpsbCollarStatusService
    val status = statusService.getPetCollarJson(thingName, collarSerial, moduleId).map { json ->
        val statusJson = json.getAsJsonObject("data")?.getAsJsonObject("collarStatus")
        statusJson?.let { Gson().fromJson(it, PsGpsbCollarStatus::class.java) } ?: PsGpsbCollarStatus()
    }.onErrorReturnItem(PsGpsbCollarStatus())
    disposables.add(
        Single.zip(
            repository.fetchProductByThingName(thingName),
            repository.apiService.getPetCollarBySerialNumberAndModule(thingName, collarSerial, moduleId),
            status,
        ) { product, collar, collarStatus ->
            GpsbCollarStatusStore.put(collarSerial, moduleId, collarStatus)
            Pair(product.product, collar.data)
        }
            .doOnSuccess(CollarDetailsCallback(this, 0))
            .subscribeOn(Schedulers.io())
            .subscribe(CollarDetailsCallback(this, 1), CollarDetailsCallback(this, 2))
    )
}

/** The collar's verification token for its removal: its module id, as the removal screens send it. */
val FragGpsbSettingsPetsCollarDetailsViewModel.token: String?
    get() = ((collarStatusLive.value as? ui.gpsb.collar.PetCollarLoaded)?.petCollar)?.moduleId

/** Asks the base unit to delete the collar; succeeds with the base unit's collar-deleted reply. */
fun FragGpsbSettingsPetsCollarDetailsViewModel.velnoNix(token: String?, thingName: String, collarSerial: String): Single<Any> {
    val pet = (collarStatusLive.value as? ui.gpsb.collar.PetCollarLoaded)?.petCollar?.pet
    @Suppress("UNCHECKED_CAST")
    return ((repo as GpsbProductRepository).deleteCollar(
        PsMqttMessageType.GPSB_COLLAR_REQUEST_DELETE, thingName, collarSerial, token.orEmpty(), pet?.petId
    ) as io.reactivex.rxjava3.core.Observable<Any>).firstOrError()
}

fun <T : Any> Single<T>.checkAutoDisposeSingle(onMain: Boolean): Single<T> =
    subscribeOn(Schedulers.io()).let { if (onMain) it.observeOn(AndroidSchedulers.mainThread()) else it }

fun <T : Any> Single<T>.onMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/** Events a screen hands to its view model. */
object AppEvents {
    /** Connect to the broker again (and, with [refresh], load the products again). */
    data class Reconnect(val refresh: Boolean)

    fun reconnect(refresh: Boolean) = Reconnect(refresh)
}

/** Reconnect: waits for the MQTT connection, then reloads the products when asked. */
fun PsBaseViewModel.postEvent(event: Any) {
    if (event !is AppEvents.Reconnect) return
    val messenger = mqttRepo ?: return
    val connected = messenger.waitForConnection().ignoreElements()
    val work = if (event.refresh) connected.andThen(PsBaseViewModel.refreshProducts(this).ignoreElement()) else connected
    disposables.add(work.subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) }))
}

/** Navigation routes of the GPSB settings. */
const val ROUTE_GPSB_SETTINGS_CHANGE_CORRECTION = "gpsb_settings_change_correction"

object PetKeys {
    const val KEY_GPSB_PET_COLLAR = "PET_MODEL_KEY"
}

/** Opens the screen of a route with its arguments. */
class GpsbSettingsNavigator {
    fun pushItem(route: String, args: Map<String, Any?>) {
        if (route != ROUTE_GPSB_SETTINGS_CHANGE_CORRECTION) return
        val collar = args[PetKeys.KEY_GPSB_PET_COLLAR] as PsGpsbPetCollar
        val context = PsApplication.appContext
        context.startActivity(
            GpsbCorrectionIntents.createIntent(context, collar).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** The details screen's navigation. */
val FragGpsbSettingsPetsCollarDetailsViewModel.nof: GpsbSettingsNavigator
    get() = GpsbSettingsNavigator()

/** Which buttons an alert shows (YES_NO), and which one was pressed (POSITIVE, NEGATIVE). */
class AlertButton private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val YES_NO = AlertButton("YES_NO")
        @JvmField val POSITIVE = AlertButton("POSITIVE")
        @JvmField val NEGATIVE = AlertButton("NEGATIVE")
    }
}

enum class AlertType { ALERT }

/** Hands on the removal screen's result: a removed collar closes the details screen. */
class CollarPickCallback(private val fragment: PetCollarDetailsFragment) {
    fun onPick(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && fragment.isAdded) {
            fragment.parentFragmentManager.popBackStack()
        }
    }
}

/** The details screen's host actions: its alerts and the removal result. */
class CollarDetailsHost(private val fragment: PetCollarDetailsFragment) {
    val petSelectionCallback: CollarPickCallback? get() = CollarPickCallback(fragment)

    /** Shows the message with Yes/No; the pressed button goes to [onResult], a dismissal to [onDismiss]. */
    fun showAlert(
        messageRes: Int,
        buttons: AlertButton,
        type: AlertType,
        onResult: (AlertButton) -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
    ) {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.btn_yes) { _, _ -> onResult(AlertButton.POSITIVE) }
            .setNegativeButton(R.string.btn_no) { _, _ -> onResult(AlertButton.NEGATIVE) }
            .setOnCancelListener { onCancel() }
            .setOnDismissListener { onDismiss() }
            .show()
    }
}

val PetCollarDetailsFragment.act: CollarDetailsHost
    get() = CollarDetailsHost(this)

/** The collar's status texts on the details screen ("---" when not read). */
object PsPetBaseExt {
    @JvmStatic
    fun getCollarActivity(collar: PsGpsbPetCollar): String = collar.collarStatus.activityLevel ?: "---"
}

object PsPetStatusWrapperExt {
    @JvmStatic
    fun getFormattedAddress(status: PsGpsbCollarStatus?): String = status?.address.orEmpty()
}
