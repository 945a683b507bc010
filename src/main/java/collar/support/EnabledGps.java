/*
 * Bluetooth state that marks GPS as enabled. Every EnabledGps equals any other, shares one fixed
 * hash code and prints as "EnabledGps".
 */
package collar.support;

public final class EnabledGps implements BluetoothState {
    public static final EnabledGps INSTANCE = new EnabledGps();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnabledGps;
    }

    @Override
    public final int hashCode() {
        return -1040465737;
    }

    @Override
    public final String toString() {
        return "EnabledGps";
    }
}
