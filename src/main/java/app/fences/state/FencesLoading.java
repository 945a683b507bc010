/*
 * FencesState marker for a load in progress, used through one INSTANCE. Its toString "Loading" is
 * the same as CollarNameLoading's, so only the type separates them.
 */
package app.fences.state;

public final class FencesLoading implements FencesState {
    public static final FencesLoading INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesLoading)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -299743469;
    }

    @Override
    public String toString() {
        return "Loading";
    }

    static {
        FencesLoading instance = new FencesLoading();
        INSTANCE = instance;
    }
}
