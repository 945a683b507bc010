package app.ble.error;

/** Error signalled as one shared instance: the device has no name. */
public final class DeviceNameMissingError extends RuntimeException {
    public static final DeviceNameMissingError INSTANCE = new DeviceNameMissingError();

    private DeviceNameMissingError() {
        super("The device has no name");
    }
}
