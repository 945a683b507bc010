/*
 * Singleton fence event for the done button: any two DoneClicked objects are equal, share a fixed
 * hash and print as DoneClicked.
 */
package app.lte.fence;

public final class DoneClicked implements FenceEvent {
    public static final DoneClicked INSTANCE = new DoneClicked();

    public String toString() {
        return "DoneClicked";
    }

    public int hashCode() {
        return -678824454;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DoneClicked;
        }
    }
}
