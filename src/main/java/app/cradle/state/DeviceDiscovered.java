/*
 * A stateless marker kept as INSTANCE; equals holds for any DeviceDiscovered and hashCode hashes
 * the class name, so all instances compare and hash alike.
 */
package app.cradle.state;

/** A charging base answered the Bluetooth scan. */
public final class DeviceDiscovered {
    public static final DeviceDiscovered INSTANCE = new DeviceDiscovered();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DeviceDiscovered;
    }

    @Override
    public int hashCode() {
        return DeviceDiscovered.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "DeviceDiscovered";
    }
}
