package app.ble.error;

/** Error signalled as one shared instance: no connection config is stored for the BLE device. */
public final class NoDeviceConfigError extends RuntimeException {
    public static final NoDeviceConfigError INSTANCE = new NoDeviceConfigError();

    private NoDeviceConfigError() {
        super("No device config is stored");
    }
}
