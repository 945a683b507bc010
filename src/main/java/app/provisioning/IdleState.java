/*
 * A field-less MapViewState with one shared INSTANCE, created when the class loads.
 */
package app.provisioning;

public final class IdleState extends MapViewState {
    public static final IdleState INSTANCE = new IdleState();
}
