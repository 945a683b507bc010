/*
 * Bluetooth state for loading without a refresh. It has no fields, so any two instances are equal.
 * Its hash, 1237, is what Boolean.hashCode returns for false.
 */
package collar.support;

public final class LoadingNotRefreshing implements BluetoothState {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingNotRefreshing)) {
            return false;
        }
        ((LoadingNotRefreshing) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "Loading(refreshing=false)";
    }
}
