/*
 * Merges the server's notification answer into the stored product: it finds that product by the
 * answer's thing name and returns a copy carrying the three flags the server reports.
 */
package repositories

import app.data.dao.GpsbProductDaoImpl
import app.devices.GpsbProductRepository
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateNotificationsResponse

/**
 * Turns the server's answer to a notification change into the stored product with the notification
 * flags the server now holds.
 */
class ProductResponseMapper(private val repository: GpsbProductRepository) :
    Function<PsGpsbUpdateNotificationsResponse, PsGpsbProduct> {
    override fun apply(response: PsGpsbUpdateNotificationsResponse): PsGpsbProduct {
        val data = response.data
        // first throws NoSuchElementException when no stored product has that thing name, and the
        // stream reports that as an error.
        val product = (repository.productDao as GpsbProductDaoImpl).getAll().first { it.thingName == data.thingName }
        val flags = data.preferenceData
        // Other preferences and product fields keep their stored values, and the stored object
        // itself is left unchanged.
        return product.copy(
            preferences = product.preferences.copy(
                sendErrorNotifications = flags.sendErrorNotifications,
                sendExtendedOfflineNotifications = flags.sendExtendedOfflineNotifications,
                sendLowBatteryNotifications = flags.sendLowBatteryNotifications,
            ),
        )
    }
}
