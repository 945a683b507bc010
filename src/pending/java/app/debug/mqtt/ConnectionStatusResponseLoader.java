package app.debug.mqtt;

import app.reflect.TypeReference;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse;

// Captures the generic response type for deserialization.
public final class ConnectionStatusResponseLoader extends TypeReference<PsMqttConnectionStatusResponse> {
}
