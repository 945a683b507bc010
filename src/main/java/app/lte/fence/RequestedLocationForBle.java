/*
 * Stateless action state shared through INSTANCE. Any two instances compare equal and return one
 * fixed hash code.
 */
package app.lte.fence;

public final class RequestedLocationForBle implements ActionState {
    public static final RequestedLocationForBle INSTANCE = new RequestedLocationForBle();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestedLocationForBle)) {
            return false;
        }
        RequestedLocationForBle requestedLocationForBle = (RequestedLocationForBle) other;
        return true;
    }

    public int hashCode() {
        return 1753299887;
    }

    public String toString() {
        return "RequestedLocationForBle";
    }
}
