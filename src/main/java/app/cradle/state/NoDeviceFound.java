/*
 * Provisioning state with no data, shared via INSTANCE; equals accepts any NoDeviceFound, and the
 * fixed hash keeps equal objects in the same hash bucket.
 */
package app.cradle.state;

/** State for no device found. */
public final class NoDeviceFound implements ProvisioningState {
    public static final NoDeviceFound INSTANCE = new NoDeviceFound();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoDeviceFound;
    }

    @Override
    public int hashCode() {
        return -493687177;
    }

    @Override
    public String toString() {
        return "NoDeviceFound";
    }
}
