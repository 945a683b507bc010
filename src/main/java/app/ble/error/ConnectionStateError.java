package app.ble.error;

/** Error signalled as one shared instance: a device is already connected. */
public final class ConnectionStateError extends RuntimeException {
    public static final ConnectionStateError INSTANCE = new ConnectionStateError();

    private ConnectionStateError() {
        super("A device is already connected");
    }
}
