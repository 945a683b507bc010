/*
 * Bluetooth state that marks a failed attempt to enable Bluetooth. Every instance equals any
 * other, shares one fixed hash code and prints as its class name.
 */
package collar.support;

public final class FailedEnablingBluetooth implements BluetoothState {
    public static final FailedEnablingBluetooth INSTANCE = new FailedEnablingBluetooth();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FailedEnablingBluetooth;
    }

    @Override
    public final int hashCode() {
        return 700518915;
    }

    @Override
    public final String toString() {
        return "FailedEnablingBluetooth";
    }
}
