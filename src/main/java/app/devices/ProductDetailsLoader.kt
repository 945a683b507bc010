package app.devices

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct

/** Fetches (and stores) the product that a product message names, and hands on that product (its readers take a PsGpsbProduct). */
class ProductDetailsLoader(private val repository: GpsbProductRepository) : Function<Any, ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(data: Any): ObservableSource<Any> =
        repository.fetchProductByThingName((data as PsMqttResponseProduct.Data).thingName).map { it.product }.toObservable() as ObservableSource<Any>
}
