package app.errors;

/**
 * Thrown by a list adapter asked to bind a holder of a type it does not build.
 */
public final class Errors extends IllegalStateException {
    public static final Errors INSTANCE = new Errors();

    private Errors() {
        super("Unknown view holder");
    }
}
