/*
 * Stateless BLE connection state held in INSTANCE; all Loaded objects compare equal, and the
 * constant hash keeps hashCode consistent with equals.
 */
package app.cradle.state;

/** Loaded connection state. */
public final class Loaded implements BleConnectionState {
    public static final Loaded INSTANCE = new Loaded();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Loaded;
    }

    @Override
    public int hashCode() {
        return -76906788;
    }

    @Override
    public String toString() {
        return "Loaded";
    }
}
