/*
 * Gson type token letting ConnectionFailure parse MQTT payloads as PsMqttResponseProduct.
 */
package onboarding3;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class ProductResponseTypeToken extends TypeToken<PsMqttResponseProduct> {
}
