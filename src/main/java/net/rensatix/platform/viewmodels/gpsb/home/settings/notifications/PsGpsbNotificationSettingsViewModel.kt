/*
 * Holds the notification preferences of one GPS product and saves the user's changes to the
 * server. mapPreferences builds new preferences from the product held in productState, and
 * updatePreferences takes that pair. updatePreferences posts the change at once, sends the three
 * notification flags as a JSON body, and then posts the server's mapped product. If the request
 * fails, it posts the unchanged product again. The request's subscription joins the base view
 * model's disposables.
 */
package net.rensatix.platform.viewmodels.gpsb.home.settings.notifications

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import errortypes.ErrorReason
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbProductPreferences
import net.rensatix.platform.viewmodels.PsBaseViewModel
import repositories.ProductResponseMapper
import app.devices.OtaUpdateTask as PsGpsbRepository
import app.devices.GpsbProductRepository as PsGpsbRepositoryImpl
import settings.NotificationSettingsError
import settings.NotificationSettingsState
import settings.NotificationSettingsUpdated
import app.productstate.ProductAlertType
import app.util3.ioToMainSingle

class PsGpsbNotificationSettingsViewModel(
    val repo: PsGpsbRepository
) : PsBaseViewModel() {
    val productState = MutableLiveData<NotificationSettingsState>()
    val productStateView = productState

    /**
     * Returns the held product paired with block's result. When no product is loaded yet, block is
     * not called: NotificationSettingsError(PRODUCT_NOT_FOUND) is posted and null is returned.
     */
    fun mapPreferences(
        block: (preferences: PsGpsbProductPreferences) -> PsGpsbProductPreferences
    ): Pair<PsGpsbProduct, PsGpsbProductPreferences>? {
        val state = productState
        val product = state.value?.product
        if (product != null) {
            return Pair(product, block(product.preferences))
        }
        state.postValue(NotificationSettingsError(ErrorReason.PRODUCT_NOT_FOUND))
        return null
    }

    fun updatePreferences(
        product: PsGpsbProduct,
        preferences: PsGpsbProductPreferences,
        alertType: ProductAlertType
    ) {
        // Equal preferences post nothing and send no request, so calling this with an unchanged
        // pair has no effect.
        if (product.preferences == preferences) {
            return
        }
        // Posted before the request so the screen shows the new switches at once; the success or
        // error branch below replaces this state later.
        productState.postValue(NotificationSettingsUpdated(product.copy(preferences = preferences), alertType))
        val thingName = product.thingName
        val sendErrorNotifications = preferences.sendErrorNotifications
        val sendExtendedOfflineNotifications = preferences.sendExtendedOfflineNotifications
        val sendLowBatteryNotifications = preferences.sendLowBatteryNotifications
        // The repository must be the GpsbProductRepository implementation, because apiService is
        // read from it; any other OtaUpdateTask makes this cast throw ClassCastException.
        val repository = repo as PsGpsbRepositoryImpl
        val body = JsonObject()
        body.addProperty("sendErrorNotifications", sendErrorNotifications)
        body.addProperty("sendExtendedOfflineNotifications", sendExtendedOfflineNotifications)
        body.addProperty("sendLowBatteryNotifications", sendLowBatteryNotifications)
        // The server's answer goes through ProductResponseMapper, so the success branch posts a
        // mapped product rather than the raw response.
        val request = repository.apiService.updateProductNotifications(thingName, body)
            .map(ProductResponseMapper(repository))
        val subscription = request.ioToMainSingle()
            .subscribe({ updated ->
                productState.postValue(NotificationSettingsState(updated))
            }, {
                // Restores the previous preferences when saving fails
                productState.postValue(NotificationSettingsUpdated(product, alertType))
            })
        // Kept with the base view model's disposables so the request is tied to them.
        disposables.add(subscription)
    }
}
