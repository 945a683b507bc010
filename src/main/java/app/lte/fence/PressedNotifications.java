/*
 * Singleton screen state for pressing notifications: any two instances are equal, share one fixed
 * hash and print their name.
 */
package app.lte.fence;

public final class PressedNotifications implements ScreenState2 {
    public static final PressedNotifications INSTANCE = new PressedNotifications();

    public String toString() {
        return "PressedNotifications";
    }

    public int hashCode() {
        return -1638714259;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof PressedNotifications;
        }
    }
}
