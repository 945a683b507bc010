/*
 * PermissionOwner state with no data, shared as INSTANCE; any two Loading objects are equal and
 * return the same constant hash.
 */
package app.cradle.state;

public final class Loading implements PermissionOwner {
    public static final Loading INSTANCE = new Loading();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Loading;
    }

    @Override
    public int hashCode() {
        return -1268543592;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
