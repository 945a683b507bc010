package collar.support;

/**
 * Shared states with no fields and no equals override, so they match only by identity.
 */
public final class SimpleState implements ViewState {
    public static final SimpleState idle = new SimpleState();
    public static final SimpleState failed = new SimpleState();
    public static final SimpleState empty = new SimpleState();
}
