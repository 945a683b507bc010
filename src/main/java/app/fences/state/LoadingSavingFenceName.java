/*
 * FenceNameState marker for a fence name save in progress, shared as one INSTANCE. equals accepts
 * any LoadingSavingFenceName, and the constant hash keeps hashing consistent with that.
 */
package app.fences.state;

public final class LoadingSavingFenceName implements FenceNameState {
    public static final LoadingSavingFenceName INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadingSavingFenceName)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 255692243;
    }

    @Override
    public String toString() {
        return "LoadingSavingFenceName";
    }

    static {
        LoadingSavingFenceName instance = new LoadingSavingFenceName();
        INSTANCE = instance;
    }
}
