package app.ble.error;

/** Error signalled as one shared instance: the ble client is not started. */
public final class ScanNotStartedError extends RuntimeException {
    public static final ScanNotStartedError INSTANCE = new ScanNotStartedError();

    private ScanNotStartedError() {
        super("The BLE client is not started");
    }
}
