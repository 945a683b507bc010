/*
 * Fence state for the starting point before any work. Every Initial equals any other, shares one
 * fixed hash code and prints as "Initial".
 */
package collar.support;

public final class Initial implements FenceState {
    public static final Initial INSTANCE = new Initial();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Initial;
    }

    @Override
    public final int hashCode() {
        return -338397133;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
