package app.fence;

/**
 * State of the fence map on the GPSB home screen: default, loading, loaded or failed.
 */
public abstract class FenceState {
}
