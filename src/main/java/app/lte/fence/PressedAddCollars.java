/*
 * Singleton screen state for pressing add collars: any two instances are equal, share a fixed hash
 * and print their name.
 */
package app.lte.fence;

public final class PressedAddCollars implements ScreenState2 {
    public static final PressedAddCollars INSTANCE = new PressedAddCollars();

    public String toString() {
        return "PressedAddCollars";
    }

    public int hashCode() {
        return 1038009008;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PressedAddCollars;
        }
    }
}
