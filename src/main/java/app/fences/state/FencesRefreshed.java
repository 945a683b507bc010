/*
 * FencesState marker kept as a single INSTANCE for a completed refresh. Any FencesRefreshed equals
 * any other, and hashCode returns a fixed constant to match.
 */
package app.fences.state;

public final class FencesRefreshed implements FencesState {
    public static final FencesRefreshed INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesRefreshed)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -280622257;
    }

    @Override
    public String toString() {
        return "FencesRefreshed";
    }

    static {
        FencesRefreshed instance = new FencesRefreshed();
        INSTANCE = instance;
    }
}
