/*
 * Stateless singleton collar-id state for a collar with no id assigned. equals treats every
 * instance of this class as equal and hashCode is a constant, so instances other than INSTANCE
 * still compare equal.
 */
package app.collar.viewdata;

public final class CollarIdNotAssignedState implements CollarIdState {
    public static final CollarIdNotAssignedState INSTANCE = new CollarIdNotAssignedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarIdNotAssignedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 877379540;
    }

    @Override
    public final String toString() {
        return "CollarIdNotAssigned";
    }
}
