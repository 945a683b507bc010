package app.lte.fence;

/**
 * The loading indicator of the LTE fences list: not loading, loading, refreshing, or blocking the
 * screen.
 */
public interface LoadingState {
}
