/*
 * Marker type for cradle list states such as LoadedCradles.
 */
package app.collar.state;

public interface CradleListState {

}
