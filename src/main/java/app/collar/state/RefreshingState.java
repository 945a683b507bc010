/*
 * Collar state for a load in progress, with a flag that tells whether the load is a refresh.
 */
package app.collar.state;

public final class RefreshingState implements PetCollarState {
    public final boolean refreshing;

    public RefreshingState(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RefreshingState)) {
            return false;
        } else {
            RefreshingState state = (RefreshingState) object;
            return this.refreshing == state.refreshing;
        }
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode's constants: true gives 1231 and false gives 1237.
        return (this.refreshing ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean refreshing = this.refreshing;
        // Prints as "Loading(refreshing=...)" rather than the class name, so search logs for
        // "Loading".
        StringBuilder sb = new StringBuilder("Loading(refreshing=");
        sb.append(refreshing);
        sb.append(')');
        return sb.toString();
    }
}
