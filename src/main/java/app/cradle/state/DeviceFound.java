/*
 * Stateless provisioning state shared through INSTANCE; equals accepts any DeviceFound, and
 * hashCode returns a fixed value to match.
 */
package app.cradle.state;

/** State for a found device. */
public final class DeviceFound implements ProvisioningState {
    public static final DeviceFound INSTANCE = new DeviceFound();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DeviceFound;
    }

    @Override
    public int hashCode() {
        return 2000544248;
    }

    @Override
    public String toString() {
        return "DeviceFound";
    }
}
