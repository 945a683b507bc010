/*
 * FenceNameState marker, single INSTANCE, that DetailsErrorHandler posts for index 0. Its toString
 * "Error" is the same as FencesLoadError's.
 */
package app.fences.state;

public final class FenceError implements FenceNameState {
    public static final FenceError INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FenceError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 200412219;
    }

    @Override
    public String toString() {
        return "Error";
    }

    static {
        FenceError instance = new FenceError();
        INSTANCE = instance;
    }
}
