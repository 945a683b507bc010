/*
 * FencesState marker for the starting state, shared as one INSTANCE. All instances are equal and
 * hash to one constant. Its toString "Initial" is the same as FenceNameInitial's.
 */
package app.fences.state;

public final class FencesInitial implements FencesState {
    public static final FencesInitial INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesInitial)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1311948059;
    }

    @Override
    public String toString() {
        return "Initial";
    }

    static {
        FencesInitial instance = new FencesInitial();
        INSTANCE = instance;
    }
}
