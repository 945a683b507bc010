/*
 * Applies a fetched CSD product result to local storage according to state. State 0 merges a
 * shadow response into the product stored under id, and any other state passes a full response to
 * DoorRepository.updateProductResponse.
 */
package app.devices

import app.data.dao.CsdProductStore
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse

class CsdProductConsumer(
    private val updater: DoorRepository,
    val id: String,
    val state: Int,
) : Consumer<Any> {
    override fun accept(data: Any) {
        when (state) {
            0 -> {
                // The casts throw ClassCastException when data or productDao is of a type other
                // than the one this branch expects.
                val response = data as PsCSDProductShadowResponse
                val dao = updater.productDao as CsdProductStore
                val product = dao.findByThingName(id)
                // Only the shadow data is replaced; every other field keeps its stored value.
                val updatedProduct = product?.copy(
                    product.component1(),
                    product.component2(),
                    response.data,
                    product.component4(),
                    product.component5(),
                    product.component6(),
                )
                // When no product is stored for id, nothing is written. Otherwise the old row is
                // deleted before the copy is inserted.
                if (updatedProduct != null) {
                    dao.deleteByThingName(id)
                    dao.insert(updatedProduct)
                }
            }

            else -> {
                val response = data as PsCSDProductResponse
                DoorRepository.updateProductResponse(updater, id, response)
            }
        }
    }
}
