package lang;

/**
 * Thrown by a branch the app has not implemented (Kotlin's TODO()).
 */
public final class UnsupportedOperation extends Error {
    public UnsupportedOperation() {
        super("An operation is not implemented.");
    }
}
