/*
 * Stateless details state shown while a collar loads, used through INSTANCE. Every CollarLoading
 * is equal to every other and returns one constant hash.
 */
package app.collar.state;

public final class CollarLoading implements CollarDetailsState {
    public static final CollarLoading INSTANCE = new CollarLoading();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -240436702;
    }

    public final String toString() {
        return "Loading";
    }
}
