/*
 * Captures the generic type PsMqttFamilySharingResponse so Gson can parse MQTT payloads into it.
 */
package app.mqtt;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttFamilySharingResponse;

public final class FamilySharingResponseType extends TypeToken<PsMqttFamilySharingResponse> {
}
