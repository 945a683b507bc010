package errors;

/**
 * A failure inside a throttled click action, rethrown with the original message, cause and stack
 * trace, so the crash points at the action rather than at the click stream.
 */
public final class ReactiveClickException extends RuntimeException {
    public ReactiveClickException(String message, Throwable cause, StackTraceElement[] stackTrace) {
        super(message, cause);
        setStackTrace(stackTrace);
    }
}
