package app.errors;

/**
 * Thrown by a list adapter asked to create a holder for a view type it does not know.
 */
public final class ViewTypeErrors extends IllegalStateException {
    public static final ViewTypeErrors INSTANCE = new ViewTypeErrors();

    private ViewTypeErrors() {
        super("Unknown view type");
    }
}
