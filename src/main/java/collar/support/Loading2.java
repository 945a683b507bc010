/*
 * Fence state for loading. Every Loading2 equals any other and shares one fixed hash code. Note
 * that toString prints "Loading", not the class name.
 */
package collar.support;

public final class Loading2 implements FenceState {
    public static final Loading2 INSTANCE = new Loading2();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Loading2;
    }

    @Override
    public final int hashCode() {
        return -1950088661;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
