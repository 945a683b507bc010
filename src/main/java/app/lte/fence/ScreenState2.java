/*
 * Marker interface with no members, shared by the loading, loaded-data and pressed-action screen
 * states.
 */
package app.lte.fence;

public interface ScreenState2 {
}
