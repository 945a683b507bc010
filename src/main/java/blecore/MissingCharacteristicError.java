package blecore;

/** Error signalled as one shared instance: a required characteristic is missing. */
public final class MissingCharacteristicError extends RuntimeException {
    public static final MissingCharacteristicError INSTANCE = new MissingCharacteristicError();

    private MissingCharacteristicError() {
        super("A required characteristic is missing");
    }
}
