/*
 * A stateless LoadingState marker: every Loading equals every other one, so INSTANCE and new
 * instances behave the same in comparisons.
 */
package app.lte.fence;

public final class Loading implements LoadingState {

    public static final Loading INSTANCE = new Loading();

    public Loading() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, consistent with the fixed hashCode.
        if (!(obj instanceof Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 69549035;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
