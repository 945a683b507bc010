/*
 * Stateless UI state for a found collar; reuse the shared INSTANCE.
 */
package app.collar.state;

public final class CollarFound implements UiState {
    public static final CollarFound INSTANCE = new CollarFound();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality depends only on the type, which matches the constant hashCode, so a second
        // instance still compares equal.
        return object instanceof CollarFound;
    }

    @Override
    public final int hashCode() {
        return -155046764;
    }

    @Override
    public final String toString() {
        return "CollarFound";
    }
}
