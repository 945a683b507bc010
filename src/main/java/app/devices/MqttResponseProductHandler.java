/*
 * Gson type token that captures PsMqttResponseProduct as a runtime type.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class MqttResponseProductHandler extends TypeToken<PsMqttResponseProduct> {
}
