/*
 * Stateless UI state signalling that Bluetooth is enabled; reuse the shared INSTANCE.
 */
package app.collar.state;

public final class EnabledBluetooth implements UiState {
    public static final EnabledBluetooth INSTANCE = new EnabledBluetooth();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The type check alone decides equality, which is consistent with the constant hashCode.
        return object instanceof EnabledBluetooth;
    }

    @Override
    public final int hashCode() {
        return -1859229026;
    }

    @Override
    public final String toString() {
        return "EnabledBluetooth";
    }
}
