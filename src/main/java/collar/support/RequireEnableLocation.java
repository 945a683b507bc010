/*
 * Bluetooth state asking for location to be enabled, carrying one enableGps flag. Two instances
 * are equal exactly when their flags match.
 */
package collar.support;

public final class RequireEnableLocation implements BluetoothState {
    public final boolean enableGps;

    public RequireEnableLocation(boolean z) {
        this.enableGps = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequireEnableLocation)) {
            return false;
        }
        return this.enableGps == ((RequireEnableLocation) obj).enableGps;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal flags
        // always hash alike.
        return this.enableGps ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "RequireEnableLocation(enableGps=" + this.enableGps + ")";
    }
}
