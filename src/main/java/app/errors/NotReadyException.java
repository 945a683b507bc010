package app.errors;

/** Error signalled as one shared instance: not ready to upload yet. */
public final class NotReadyException extends RuntimeException {
    public static final NotReadyException INSTANCE = new NotReadyException();

    private NotReadyException() {
        super("Not ready to upload yet");
    }
}
