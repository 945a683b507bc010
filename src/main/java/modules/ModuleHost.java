package modules;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * One object for several small jobs, picked by kind; arg is what that kind works on.
 * Kind 13 keeps only whole device responses: a reassembled BLE response must hold the header and
 * the error code at bytes 13 to 16 that BleDeviceManager.extractAck reads.
 */
public final class ModuleHost implements Predicate<Object> {
    /** Bytes a response needs to carry its error code (bytes 13 to 16). */
    private static final int MIN_RESPONSE_LENGTH = 17;

    public final int kind;
    public final Object arg;

    public ModuleHost(int kind) {
        this(kind, null);
    }

    public ModuleHost(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 13:
                return ((byte[]) obj).length >= MIN_RESPONSE_LENGTH;
            default:
                throw new IllegalStateException("ModuleHost kind " + kind + " is not a filter");
        }
    }
}
