package app.ble.errors;

/** Error signalled as one shared instance: key exchange with the device failed. */
public final class KeyExchangeError extends RuntimeException {
    public static final KeyExchangeError INSTANCE = new KeyExchangeError();

    private KeyExchangeError() {
        super("Key exchange with the device failed");
    }
}
