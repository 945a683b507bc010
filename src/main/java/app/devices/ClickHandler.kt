package app.devices

import app.analytics.AnalyticsTracker
import app.db.room.DashboardLiveData
import app.work.ProductDao
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse

/**
 * kind 0: (DoorRepository, the door's live product) stores the fetched door (info with its
 * preferences) through DoorRepository.mergeProduct; kind 2: (MAC address, thing name) reports a failed collar scan;
 * kind 4: (FenbeNoRepository, thing name) stores a fetched training-collar product in sdt_product.
 */
class ClickHandler(private val kind: Int, private val first: Any, private val second: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val fetched = (value as PsCSDProductResponse).data
                // The door as stored: the live product, or the stored row while the live product has not arrived.
                val stored = ((second as DashboardLiveData<*>).value ?: (first as DoorRepository).productDao.findByThingName(fetched.thingName)) as PsCSDProduct?
                DoorRepository.mergeProduct(first as DoorRepository, stored, fetched)
            }
            4 -> {
                val product = (value as PsSDTProductResponse).data ?: return
                val dao = (first as FenbeNoRepository).productDao as ProductDao
                dao.c(product)
            }
            else -> AnalyticsTracker.recordException(
                Throwable("Collar scan failed for $first ($second): $value", value as? Throwable)
            )
        }
    }
}
