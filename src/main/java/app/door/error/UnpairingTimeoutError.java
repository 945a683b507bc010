/*
 * Unpairing timeout error that keeps the timeout passed in, builds its message from it with
 * PetUtils, and bases equality, hashing and toString on that value alone.
 */
package app.door.error;

import app.errors.ErrorCode;
import app.util.PetUtils;

public
final
class UnpairingTimeoutError extends ErrorCode {

    public final long timeout;

    public UnpairingTimeoutError(final long timeout) {
        super(PetUtils.concatWithValue("Timeout un-pairing pet, current timeout: ", timeout));
        this.timeout = timeout;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof UnpairingTimeoutError)) return false;
        final UnpairingTimeoutError that = (UnpairingTimeoutError) o;
        return this.timeout == that.timeout;
    }

    @Override
    public final int hashCode() {
        // Same fold as Long.hashCode: 5000 hashes to 5000, while values beyond 32 bits mix both
        // halves.
        return (int) (timeout ^ (timeout >>> 32));
    }

    @Override
    public final String toString() {
        return "TimeoutUnpairing(timeout=" + timeout + ")";
    }
}
