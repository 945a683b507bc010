/*
 * Singleton screen state for pressing the help center: any two instances are equal, share a fixed
 * hash and print their name.
 */
package app.lte.fence;

public final class PressedHelpCenter implements ScreenState2 {
    public static final PressedHelpCenter INSTANCE = new PressedHelpCenter();

    public String toString() {
        return "PressedHelpCenter";
    }

    public int hashCode() {
        return -1070569071;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PressedHelpCenter;
        }
    }
}
