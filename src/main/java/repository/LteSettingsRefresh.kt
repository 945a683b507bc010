package repository

import app.devices.CollarRepository
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteProductPreferences

/**
 * Sends the account's LTE notification settings to every product of a list: kind 0 the charging bases
 * (PsLteCradle, saveCradleNotifications), any other kind the collars (PsLteCollar,
 * saveCollarNotifications). Completes once each product has them; an empty list completes at once.
 */
class LteSettingsRefresh(
    private val repository: CollarRepository,
    private val preferences: PsLteProductPreferences,
    private val kind: Int,
) : Function<Any, CompletableSource> {

    override fun apply(products: Any): CompletableSource {
        val body = JsonObject().apply {
            addProperty("sendErrorNotifications", preferences.sendErrorNotifications)
            addProperty("sendExtendedOfflineNotifications", preferences.sendExtendedOfflineNotifications)
            addProperty("sendLowBatteryNotifications", preferences.sendLowBatteryNotifications)
            addProperty("sendPetEscapeNotifications", preferences.sendPetEscapeNotifications)
        }
        return Completable.merge((products as List<*>).map { product ->
            if (kind == 0) {
                repository.api.saveCradleNotifications((product as PsLteCradle).thingName, body)
            } else {
                repository.api.saveCollarNotifications((product as PsLteCollar).thingName, body)
            }
        })
    }
}
