/*
 * CollarNameState marker shown by its single INSTANCE while the collar name is loading. Its
 * toString text "Loading" is the same as FencesLoading's, so only the type tells the two apart.
 */
package app.fences.state;

public final class CollarNameLoading implements CollarNameState {
    public static final CollarNameLoading INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollarNameLoading)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 313914085;
    }

    @Override
    public String toString() {
        return "Loading";
    }

    static {
        CollarNameLoading instance = new CollarNameLoading();
        INSTANCE = instance;
    }
}
