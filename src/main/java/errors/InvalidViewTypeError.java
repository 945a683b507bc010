package errors;

/**
 * A list was asked to create a view for a view type it does not know.
 */
public final class InvalidViewTypeError extends IllegalArgumentException {
    public static final InvalidViewTypeError INSTANCE = new InvalidViewTypeError();

    private InvalidViewTypeError() {
        super("Unknown view type");
    }
}
