package app.ble;

/**
 * The BLE provisioning found the device already connected; the onboarding compares errors with
 * the one shared {@link #ALREADY_CONNECTED}.
 */
public final class AlreadyConnectedError extends RuntimeException {
    public static final AlreadyConnectedError ALREADY_CONNECTED = new AlreadyConnectedError();

    private AlreadyConnectedError() {
        super("The device is already connected");
    }
}
