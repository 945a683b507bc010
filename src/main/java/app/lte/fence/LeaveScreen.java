/*
 * Singleton fence event for leaving the screen: any two LeaveScreen objects are equal, share a
 * fixed hash and print as LeaveScreen.
 */
package app.lte.fence;

public final class LeaveScreen implements FenceEvent {
    public static final LeaveScreen INSTANCE = new LeaveScreen();

    public String toString() {
        return "LeaveScreen";
    }

    public int hashCode() {
        return 770203064;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof LeaveScreen;
        }
    }
}
