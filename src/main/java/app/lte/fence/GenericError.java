/*
 * A stateless HomeError: every GenericError equals every other, so INSTANCE and a fresh one are
 * interchangeable in comparisons and hash sets.
 */
package app.lte.fence;

public final class GenericError implements HomeError {

    public static final GenericError INSTANCE = new GenericError();

    public GenericError() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is decided by type alone, and the fixed hashCode stays consistent with it.
        if (!(obj instanceof GenericError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1669114642;
    }

    @Override
    public final String toString() {
        return "GenericError";
    }
}
