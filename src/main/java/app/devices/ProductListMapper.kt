package app.devices

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct

/** Maps a product MQTT response to its data (thing name and product type). */
class ProductListMapper : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = (response as PsMqttResponseProduct).data

    companion object {
        @JvmField
        val INSTANCE = ProductListMapper()
    }
}
