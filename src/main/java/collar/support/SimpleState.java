package collar.support;

/**
 * Shared states with no fields and no equals override, so they match only by identity.
 */
public final class SimpleState implements ViewState {
    public static final SimpleState idle = new SimpleState();
    public static final SimpleState failed = new SimpleState();
    public static final SimpleState empty = new SimpleState();
    /** Nothing to show yet beyond the list (the select-collars screen's resting state). */
    public static final SimpleState initial = new SimpleState();
}
