package app.ble.error;

/** Error signalled as one shared instance: the device has no mac address. */
public final class DeviceMacMissingError extends RuntimeException {
    public static final DeviceMacMissingError INSTANCE = new DeviceMacMissingError();

    private DeviceMacMissingError() {
        super("The device has no MAC address");
    }
}
