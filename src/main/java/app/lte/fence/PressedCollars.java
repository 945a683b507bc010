/*
 * Singleton screen state for pressing collars: any two instances are equal, share one fixed hash
 * and print their name.
 */
package app.lte.fence;

public final class PressedCollars implements ScreenState2 {
    public static final PressedCollars INSTANCE = new PressedCollars();

    public String toString() {
        return "PressedCollars";
    }

    public int hashCode() {
        return 1322203963;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PressedCollars;
        }
    }
}
