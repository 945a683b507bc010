package errors;

/**
 * The map service the map client talks to is not available.
 */
public final class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
