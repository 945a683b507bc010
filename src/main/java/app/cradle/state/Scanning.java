/*
 * Provisioning state with no data, reused through INSTANCE; any Scanning equals any other, and a
 * constant hash keeps that consistent.
 */
package app.cradle.state;

/** Scanning state. */
public final class Scanning implements ProvisioningState {
    public static final Scanning INSTANCE = new Scanning();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Scanning;
    }

    @Override
    public int hashCode() {
        return -924207867;
    }

    @Override
    public String toString() {
        return "Scanning";
    }
}
