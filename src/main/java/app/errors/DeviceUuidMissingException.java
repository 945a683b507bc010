package app.errors;

/** The device UUID needed for the MQTT client id is not stored yet; the connection is retried. */
public final class DeviceUuidMissingException extends RuntimeException {
    public DeviceUuidMissingException() {
        super("The device UUID is missing");
    }
}
