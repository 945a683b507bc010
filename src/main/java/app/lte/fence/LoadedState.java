/*
 * Field-free ScreenState shared as INSTANCE. All LoadedState objects are equal and share one
 * constant hash, and they print as Loaded, while LoadedMapState prints Loaded followed by its
 * flag.
 */
package app.lte.fence;

public final class LoadedState implements ScreenState {
    public static final LoadedState INSTANCE = new LoadedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedState)) {
            return false;
        }
        LoadedState loadedState = (LoadedState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1187211141;
    }

    @Override
    public final String toString() {
        return "Loaded";
    }
}
