package app.ble.error;

/** Error signalled as one shared instance: connection config is missing. */
public final class ConnectionConfigMissingError extends RuntimeException {
    public static final ConnectionConfigMissingError INSTANCE = new ConnectionConfigMissingError();

    private ConnectionConfigMissingError() {
        super("Connection config is missing");
    }
}
