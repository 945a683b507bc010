package app.ble.error;

/** Error signalled as one shared instance: the mac address is blank. */
public final class InvalidMacAddressError extends RuntimeException {
    public static final InvalidMacAddressError INSTANCE = new InvalidMacAddressError();

    private InvalidMacAddressError() {
        super("The MAC address is blank");
    }
}
