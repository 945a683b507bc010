/*
 * Makes the generic type PsMqttConnectionStatusResponse available to Gson at runtime.
 */
package app.mqtt;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse;

public final class ConnectionStatusTypeToken extends TypeToken<PsMqttConnectionStatusResponse> {
}
