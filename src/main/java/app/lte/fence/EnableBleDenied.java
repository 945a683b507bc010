/*
 * Stateless action state shared through INSTANCE. Every instance equals every other and returns
 * the same constant hash.
 */
package app.lte.fence;

public final class EnableBleDenied implements ActionState {
    public static final EnableBleDenied INSTANCE = new EnableBleDenied();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableBleDenied)) {
            return false;
        }
        EnableBleDenied enableBleDenied = (EnableBleDenied) other;
        return true;
    }

    public int hashCode() {
        return -1939212979;
    }

    public String toString() {
        return "EnableBleDenied";
    }
}
