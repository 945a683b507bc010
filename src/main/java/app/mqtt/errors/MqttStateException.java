package app.mqtt.errors;

import app.errors.TransientException;

/**
 * The MQTT service is not in a state to connect yet (for example no user is signed in). It is
 * transient: PsMqttService's retryWhen (RetryErrorFunction.RETRY_PASSTHROUGH) tries again 500 ms
 * later.
 */
public final class MqttStateException extends TransientException {
    public final int code;

    public MqttStateException(String message, int code) {
        super(message);
        this.code = code;
    }
}
