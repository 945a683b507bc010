/*
 * Field-free MapState shared as INSTANCE. Any two LoadingMapState objects are equal and share one
 * constant hash, and toString gives Loading, the same text LoadingState2 prints.
 */
package app.lte.fence;

public final class LoadingMapState implements MapState {
    public static final LoadingMapState INSTANCE = new LoadingMapState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingMapState)) {
            return false;
        }
        LoadingMapState loadingMapState = (LoadingMapState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1427125564;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
