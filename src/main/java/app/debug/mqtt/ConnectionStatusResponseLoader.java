package app.debug.mqtt;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse;

// Captures the generic response type for deserialization.
public final class ConnectionStatusResponseLoader extends TypeToken<PsMqttConnectionStatusResponse> {
}
