package app.devices

import io.reactivex.rxjava3.functions.Predicate
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct

/** Keeps only the product data of the given thing name. */
class ThingNameFilter(private val thingName: String?) : Predicate<Any> {
    override fun test(data: Any): Boolean = (data as PsMqttResponseProduct.Data).thingName == thingName
}
