package scanning;

/** Error signalled as one shared instance: bluetooth is not turned on. */
public final class BluetoothNotReadyError extends RuntimeException {
    public static final BluetoothNotReadyError INSTANCE = new BluetoothNotReadyError();

    private BluetoothNotReadyError() {
        super("Bluetooth is not turned on");
    }
}
