/*
 * Marker interface with no members, shared by collar states such as IdleState and FailureState.
 */
package app.collar.state;

public interface PetCollarState {
}
