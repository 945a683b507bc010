package app.error;

/**
 * Thrown by a single-row query that found no row, so that the stream waiting on it fails.
 */
public final class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {
        super(message);
    }
}
