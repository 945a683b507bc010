/*
 * A stateless LoadingState marker: every NotLoading equals every other one, so INSTANCE and new
 * instances compare equal.
 */
package app.lte.fence;

public final class NotLoading implements LoadingState {

    public static final NotLoading INSTANCE = new NotLoading();

    public NotLoading() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, which matches the fixed hashCode.
        if (!(obj instanceof NotLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 456228314;
    }

    @Override
    public final String toString() {
        return "NotLoading";
    }
}
