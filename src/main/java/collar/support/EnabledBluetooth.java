/*
 * Bluetooth state that marks Bluetooth as enabled. Every EnabledBluetooth equals any other, shares
 * one fixed hash code and prints as "EnabledBluetooth".
 */
package collar.support;

public final class EnabledBluetooth implements BluetoothState {
    public static final EnabledBluetooth INSTANCE = new EnabledBluetooth();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnabledBluetooth;
    }

    @Override
    public final int hashCode() {
        return 782365947;
    }

    @Override
    public final String toString() {
        return "EnabledBluetooth";
    }
}
