/*
 * FencesState marker that FenceSelectConsumer posts when its stream reports an error. There is a
 * single INSTANCE, any two instances are equal, and hashCode is a constant.
 */
package app.fences.state;

public final class FencesLoadError implements FencesState {
    public static final FencesLoadError INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FencesLoadError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 668189087;
    }

    @Override
    public String toString() {
        return "Error";
    }

    static {
        FencesLoadError instance = new FencesLoadError();
        INSTANCE = instance;
    }
}
