package app.ui.errors;

/** Thrown by the list adapters when asked to create a holder for a view type they do not have. */
public final class UnsupportedViewType extends IllegalArgumentException {
    public static final UnsupportedViewType error = new UnsupportedViewType();

    private UnsupportedViewType() {
        super("Unsupported view type");
    }
}
