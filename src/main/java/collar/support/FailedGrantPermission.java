/*
 * Bluetooth state that marks a permission that was not granted. Every instance equals any other,
 * shares one fixed hash code and prints as "FailedGrantPermission".
 */
package collar.support;

public final class FailedGrantPermission implements BluetoothState {
    public static final FailedGrantPermission INSTANCE = new FailedGrantPermission();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FailedGrantPermission;
    }

    @Override
    public final int hashCode() {
        return 1060263488;
    }

    @Override
    public final String toString() {
        return "FailedGrantPermission";
    }
}
