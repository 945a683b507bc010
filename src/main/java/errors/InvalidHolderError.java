package errors;

/**
 * A list was asked to bind a view holder of a kind it does not create.
 */
public final class InvalidHolderError extends IllegalStateException {
    public static final InvalidHolderError INSTANCE = new InvalidHolderError();

    private InvalidHolderError() {
        super("Unknown view holder");
    }
}
