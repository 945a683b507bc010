/*
 * FencesState marker for a refresh in progress, shared as one INSTANCE. Its toString is
 * "RefreshingFences", and equality holds between any two instances of the class.
 */
package app.fences.state;

public final class FencesRefreshing implements FencesState {
    public static final FencesRefreshing INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesRefreshing)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1980868494;
    }

    @Override
    public String toString() {
        return "RefreshingFences";
    }

    static {
        FencesRefreshing instance = new FencesRefreshing();
        INSTANCE = instance;
    }
}
