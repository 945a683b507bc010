package app.collar.state;

/**
 * The charging bases list could not be loaded; a single shared instance.
 */
public final class CradleListError implements CradleListState {
    public static final CradleListError INSTANCE = new CradleListError();

    private CradleListError() {
    }

    @Override
    public final String toString() {
        return "CradleListError";
    }
}
