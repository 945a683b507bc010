package errors;

/** Error signalled as one shared instance: no device is connected. */
public final class NotConnectedError extends RuntimeException {
    public static final NotConnectedError INSTANCE = new NotConnectedError();

    private NotConnectedError() {
        super("No device is connected");
    }
}
