/*
 * Bluetooth state asking for Bluetooth to be enabled. Every instance equals any other, shares one
 * fixed hash code and prints as "RequireEnableBluetooth".
 */
package collar.support;

public final class RequireEnableBluetooth implements BluetoothState {
    public static final RequireEnableBluetooth INSTANCE = new RequireEnableBluetooth();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RequireEnableBluetooth;
    }

    @Override
    public final int hashCode() {
        return 122208852;
    }

    @Override
    public final String toString() {
        return "RequireEnableBluetooth";
    }
}
