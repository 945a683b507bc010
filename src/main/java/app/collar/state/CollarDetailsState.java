/*
 * Marker type for collar details screen states; it declares no members.
 */
package app.collar.state;

public interface CollarDetailsState {

}
