package blecore;

/** Error signalled as one shared instance: ble operation failed. */
public final class BleOperationError extends RuntimeException {
    public static final BleOperationError INSTANCE = new BleOperationError();

    private BleOperationError() {
        super("BLE operation failed");
    }
}
