/*
 * FenceNameState marker for the starting state, held as one INSTANCE. Its toString "Initial" is
 * the same as FencesInitial's, so the type, not the text, separates the two.
 */
package app.fences.state;

public final class FenceNameInitial implements FenceNameState {
    public static final FenceNameInitial INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FenceNameInitial)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1545023305;
    }

    @Override
    public String toString() {
        return "Initial";
    }

    static {
        FenceNameInitial instance = new FenceNameInitial();
        INSTANCE = instance;
    }
}
