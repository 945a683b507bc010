/*
 * Marker for Wi-Fi states; WifiLoading, WifiLoaded and ErrorState2 implement it.
 */
package app.collar.state;

public interface WifiState {

}
