package app.mqtt;

import app.json.TypeCapture;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse;

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
public final class ConnectionStatusTypeToken extends TypeCapture<PsMqttConnectionStatusResponse> {
}
