/*
 * Collar state for a failed load; equals is not overridden, so compare it by identity with
 * INSTANCE.
 */
package app.collar.state;

public final class FailureState implements PetCollarState {
    public static final FailureState INSTANCE = new FailureState();
}
