/*
 * Stateless action state shared through INSTANCE. Every instance equals every other and returns
 * one fixed hash code.
 */
package app.lte.fence;

public final class RequestedCurrentLocation implements ActionState {
    public static final RequestedCurrentLocation INSTANCE = new RequestedCurrentLocation();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestedCurrentLocation)) {
            return false;
        }
        RequestedCurrentLocation requestedCurrentLocation = (RequestedCurrentLocation) other;
        return true;
    }

    public int hashCode() {
        return -811663994;
    }

    public String toString() {
        return "RequestedCurrentLocation";
    }
}
