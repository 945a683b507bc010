/*
 * Captures PsMqttResponseProduct as a Gson type token for parsing MQTT payloads.
 */
package app.cradle.state;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class MqttProductResponseType extends TypeToken<PsMqttResponseProduct> {
}
