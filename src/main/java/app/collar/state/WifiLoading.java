/*
 * WifiState for a cradle Wi-Fi load in progress, used through INSTANCE. Every WifiLoading equals
 * every other and returns one constant hash.
 */
package app.collar.state;

public final class WifiLoading implements WifiState {
    public static final WifiLoading INSTANCE = new WifiLoading();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -743222346;
    }

    public final String toString() {
        return "Loading";
    }
}
