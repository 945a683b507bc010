/*
 * Field-free MapState shared as INSTANCE. All MapErrorState objects are equal and share one
 * constant hash, and toString gives Error, the same text ErrorState prints.
 */
package app.lte.fence;

public final class MapErrorState implements MapState {
    public static final MapErrorState INSTANCE = new MapErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapErrorState)) {
            return false;
        }
        MapErrorState mapErrorState = (MapErrorState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1720264200;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
