/*
 * Fieldless cradle state with a shared instance. Equals treats every ClickedWifiNetworkState as
 * equal, so hashCode and toString return constants to match.
 */
package app.collar.state;

public final class ClickedWifiNetworkState implements CradleState {

    /**
     * Callers can compare against this instance with equals or by reference.
     */
    public static final ClickedWifiNetworkState instance =

        new ClickedWifiNetworkState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickedWifiNetworkState)) return false;
        ClickedWifiNetworkState that = (ClickedWifiNetworkState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return -13337349;
    }

    @Override
    public final String toString() {
        return "ClickedWifiNetwork";
    }
}
