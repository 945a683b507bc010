package app.errors;

/** A failure that goes away by itself, so the operation is retried. */
public class TransientException extends RuntimeException {
    public TransientException(String message) {
        super(message);
    }
}
