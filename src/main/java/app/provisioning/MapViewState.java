package app.provisioning;

/**
 * The state of the hub-location map: idle, shown (MapState) or failed (FailureState).
 */
public abstract class MapViewState {
}
