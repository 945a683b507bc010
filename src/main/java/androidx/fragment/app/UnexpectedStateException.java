package androidx.fragment.app;

/**
 * Thrown where a when over a closed set of states meets a value outside it; code names the place
 * (the view models' stimulation levels use 11).
 */
public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException(int code) {
        super("Unexpected state (" + code + ")");
    }
}
