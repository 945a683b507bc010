/*
 * Marks a fence state in which BLE is needed. Every BleRequired equals any other, shares one fixed
 * hash code and prints as "BleRequired".
 */
package collar.support;

public final class BleRequired implements FenceState {
    public static final BleRequired INSTANCE = new BleRequired();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BleRequired;
    }

    @Override
    public final int hashCode() {
        return -1338076279;
    }

    @Override
    public final String toString() {
        return "BleRequired";
    }
}
