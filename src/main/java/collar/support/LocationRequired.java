/*
 * Fence state that marks location as required. Every LocationRequired equals any other, shares one
 * fixed hash code and prints as its class name.
 */
package collar.support;

public final class LocationRequired implements FenceState {
    public static final LocationRequired INSTANCE = new LocationRequired();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LocationRequired;
    }

    @Override
    public final int hashCode() {
        return -1267718555;
    }

    @Override
    public final String toString() {
        return "LocationRequired";
    }
}
