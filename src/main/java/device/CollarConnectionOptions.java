/*
 * Holds the settings for connecting to one collar by MAC address. Only the MAC and the two flags
 * come from the caller. The MTU is fixed at 512 and the timeout at 10000. All five fields take
 * part in equals, hashCode and toString.
 */
package device;

import app.ui.widget.Checks;
import app.util.PetUtils;

public final class CollarConnectionOptions {
    public final String macAddress;

    public final int preferredMtuSize;

    public final boolean forceBonding;

    public final boolean autoConnect;

    public final long timeout;

    public CollarConnectionOptions(String macAddress, boolean forceBonding, boolean autoConnect) {
        Checks.checkParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        // Fixed values set here, not parameters, so two instances with the same MAC and flags
        // always compare equal.
        this.preferredMtuSize = 512;
        this.forceBonding = forceBonding;
        this.autoConnect = autoConnect;
        this.timeout = 10000L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollarConnectionOptions)) {
            return false;
        }
        CollarConnectionOptions that = (CollarConnectionOptions) other;
        if (!Checks.areEqual(macAddress, that.macAddress)) {
            return false;
        }
            if (preferredMtuSize != that.preferredMtuSize) {
                return false;
            }
                if (forceBonding != that.forceBonding) {
                    return false;
                }
                    if (autoConnect != that.autoConnect) {
                        return false;
                    }
                        if (timeout != that.timeout) {
                            return false;
                        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain follows equals order, starting from the MAC string's hash.
        int hashCode = macAddress.hashCode();
        hashCode = hashCode * 31 + preferredMtuSize;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        hashCode = hashCode * 31 + (forceBonding ? 1231 : 1237);
        hashCode = hashCode * 31 + (autoConnect ? 1231 : 1237);
        // The long timeout is folded into an int by XOR of its two 32-bit halves.
        return hashCode * 31 + (int) (timeout ^ (timeout >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder()
            .append("PsBleLteCollarConnectionOptions(macAddress=")
            .append(macAddress)
            .append(", preferredMtuSize=")
            .append(preferredMtuSize)
            .append(", forceBonding=")
            .append(forceBonding)
            .append(", autoConnect=")
            .append(autoConnect)
            .append(", timeout=");
        // The helper appends the timeout and the closing ")" before producing the string.
        return PetUtils.appendLongAndToString(
            sb,
            this.timeout,
            ")"
        );
    }
}
