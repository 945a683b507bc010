/*
 * Stateless details state for a collar removal in progress, used through INSTANCE. All instances
 * compare equal, return one constant hash and print as RemovingCollar.
 */
package app.collar.state;

public final class CollarRemoving implements CollarDetailsState {
    public static final CollarRemoving INSTANCE = new CollarRemoving();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarRemoving)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1894407144;
    }

    public final String toString() {
        return "RemovingCollar";
    }
}
