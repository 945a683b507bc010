/*
 * BLE connection state asking for Bluetooth to be turned on, carrying the isHardDeny flag;
 * instances differ only by that flag.
 */
package app.cradle.state;

/** State requiring Bluetooth to be enabled. */
public final class RequiresEnableBle implements BleConnectionState {
    public final boolean isHardDeny;

    public RequiresEnableBle(boolean isHardDeny) {
        this.isHardDeny = isHardDeny;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequiresEnableBle)) {
            return false;
        }
        RequiresEnableBle that = (RequiresEnableBle) other;
        return this.isHardDeny == that.isHardDeny;
    }

    @Override
    public int hashCode() {
        // Uses the same values as Boolean.hashCode, 1231 for true and 1237 for false, so the two
        // possible states hash differently.
        return this.isHardDeny ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "RequiresEnableBle(isHardDeny=" + this.isHardDeny + ")";
    }
}
