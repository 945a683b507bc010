package common;

/**
 * Errors thrown where the code reaches a branch that its own construction rules out (for example
 * a view holder type that the adapter never creates).
 */
public final class Errors {
    public static final IllegalStateException UNREACHABLE = new IllegalStateException("Unreachable branch reached");

    private Errors() {
    }
}
