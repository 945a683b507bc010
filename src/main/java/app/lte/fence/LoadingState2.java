/*
 * Field-free ScreenState shared as INSTANCE. All LoadingState2 objects are equal and share one
 * constant hash, and toString gives Loading, the same text LoadingMapState prints.
 */
package app.lte.fence;

public final class LoadingState2 implements ScreenState {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        LoadingState2 loadingState = (LoadingState2) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1851156036;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
