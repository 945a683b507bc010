package app.ble.error;

/** Error signalled as one shared instance: the provisioning url is empty. */
public final class EmptyUrlError extends RuntimeException {
    public static final EmptyUrlError INSTANCE = new EmptyUrlError();

    private EmptyUrlError() {
        super("The provisioning URL is empty");
    }
}
