package errors;

/** Error signalled as one shared instance: the stim level must be between 1 and 15. */
public final class InvalidStimLevelError extends RuntimeException {
    public static final InvalidStimLevelError INSTANCE = new InvalidStimLevelError();

    private InvalidStimLevelError() {
        super("The stim level must be between 1 and 15");
    }
}
