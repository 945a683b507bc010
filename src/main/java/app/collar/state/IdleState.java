/*
 * Idle collar state; equality is by identity, so reuse INSTANCE.
 */
package app.collar.state;

public final class IdleState implements PetCollarState {
    public static final IdleState INSTANCE = new IdleState();
}
