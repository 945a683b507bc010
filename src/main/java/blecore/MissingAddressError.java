package blecore;

/** Error signalled as one shared instance: the device address is missing. */
public final class MissingAddressError extends RuntimeException {
    public static final MissingAddressError INSTANCE = new MissingAddressError();

    private MissingAddressError() {
        super("The device address is missing");
    }
}
