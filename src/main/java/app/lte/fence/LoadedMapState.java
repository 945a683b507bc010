/*
 * MapState carrying one flag, isMapReadyForRender. Two instances are equal exactly when their
 * flags match.
 */
package app.lte.fence;

public final class LoadedMapState implements MapState {
    public final boolean isMapReadyForRender;

    public LoadedMapState(boolean isMapReadyForRender) {
        this.isMapReadyForRender = isMapReadyForRender;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedMapState)) {
            return false;
        }
        LoadedMapState other = (LoadedMapState) obj;
        if (this.isMapReadyForRender != other.isMapReadyForRender) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, giving 1231 for true and 1237 for false, so the hash agrees
        // with equals.
        return this.isMapReadyForRender ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The text starts with Loaded, like LoadedState's plain Loaded, so only the parenthesised
        // flag tells the two apart.
        return "Loaded(isMapReadyForRender=" + this.isMapReadyForRender + ')';
    }
}
