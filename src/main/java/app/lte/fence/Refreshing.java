/*
 * A stateless LoadingState marker: every Refreshing equals every other one, so INSTANCE and new
 * instances compare equal.
 */
package app.lte.fence;

public final class Refreshing implements LoadingState {

    public static final Refreshing INSTANCE = new Refreshing();

    public Refreshing() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, consistent with the fixed hashCode.
        if (!(obj instanceof Refreshing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1031161368;
    }

    @Override
    public final String toString() {
        return "Refreshing";
    }
}
