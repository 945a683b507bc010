/*
 * PermissionOwner state without fields, reused through INSTANCE; every NetworkError equals every
 * other, and hashCode returns a single constant to match.
 */
package app.cradle.state;

public final class NetworkError implements PermissionOwner {
    public static final NetworkError INSTANCE = new NetworkError();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NetworkError;
    }

    @Override
    public int hashCode() {
        return 1217372062;
    }

    @Override
    public String toString() {
        return "NetworkError";
    }
}
