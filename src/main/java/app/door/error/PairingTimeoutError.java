/*
 * Pairing timeout error whose only constructor fixes both the message and the timeout at 8000, so
 * all instances compare equal.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class PairingTimeoutError extends ErrorCode {

    public final long timeout;

    public PairingTimeoutError() {
        super("Timeout waiting for pairing, the current timeout is 8000");
        this.timeout = 8000L;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PairingTimeoutError)) return false;
        final PairingTimeoutError that = (PairingTimeoutError) o;
        return this.timeout == that.timeout;
    }

    @Override
    public final int hashCode() {
        // Folds the long's high 32 bits into the low ones; for 8000 the result is 8000.
        return (int) (timeout ^ (timeout >>> 32));
    }

    @Override
    public final String toString() {
        return "TimeoutForPairing(timeout=" + timeout + ")";
    }
}
