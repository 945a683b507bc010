/*
 * Singleton fence event for dismissing: any two Dismiss objects are equal, share one fixed hash
 * constant and print as Dismiss.
 */
package app.lte.fence;

public final class Dismiss implements FenceEvent {
    public static final Dismiss INSTANCE = new Dismiss();

    public String toString() {
        return "Dismiss";
    }

    public int hashCode() {
        return -1447535425;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Dismiss;
        }
    }
}
