/*
 * Stateless UI state signalling that GPS is enabled; reuse INSTANCE.
 */
package app.collar.state;

public final class EnabledGps implements UiState {
    public static final EnabledGps INSTANCE = new EnabledGps();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any EnabledGps equals any other, which matches the fixed hashCode.
        return object instanceof EnabledGps;
    }

    @Override
    public final int hashCode() {
        return -840045414;
    }

    @Override
    public final String toString() {
        return "EnabledGps";
    }
}
