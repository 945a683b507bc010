/*
 * FenceNameState marker for a completed fence removal, held as a single INSTANCE from the static
 * block. Every instance compares equal, and hashCode returns one fixed constant.
 */
package app.fences.state;

public final class SuccessRemovingFence implements FenceNameState {
    public static final SuccessRemovingFence INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessRemovingFence)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1843036826;
    }

    @Override
    public String toString() {
        return "SuccessRemovingFence";
    }

    static {
        SuccessRemovingFence instance = new SuccessRemovingFence();
        INSTANCE = instance;
    }
}
