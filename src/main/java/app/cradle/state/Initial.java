/*
 * Starting BLE connection state shared as INSTANCE; every Initial equals every other, and its
 * fixed hash value keeps hashCode consistent with that.
 */
package app.cradle.state;

/** Initial connection state. */
public final class Initial implements BleConnectionState {
    public static final Initial INSTANCE = new Initial();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Initial;
    }

    @Override
    public int hashCode() {
        return -772414643;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
