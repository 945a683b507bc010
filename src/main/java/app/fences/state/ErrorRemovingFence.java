/*
 * FenceNameState marker for a fence removal that failed, shared as one INSTANCE. equals accepts
 * any ErrorRemovingFence and hashCode is constant, so every instance behaves as the same value.
 */
package app.fences.state;

public final class ErrorRemovingFence implements FenceNameState {
    public static final ErrorRemovingFence INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorRemovingFence)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 46569461;
    }

    @Override
    public String toString() {
        return "ErrorRemovingFence";
    }

    static {
        ErrorRemovingFence instance = new ErrorRemovingFence();
        INSTANCE = instance;
    }
}
