/*
 * Marker interface with no members, implemented here by LoadingMapState, LoadedMapState and
 * MapErrorState.
 */
package app.lte.fence;

public interface MapState {
}
