package blecore;

/** The device answered a command with an error code. */
public final class BleProtocolException extends RuntimeException {
    public BleProtocolException(String message) {
        super(message);
    }
}
