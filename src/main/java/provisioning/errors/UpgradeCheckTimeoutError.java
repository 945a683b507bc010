/*
 * Error code for a timed-out upgrade check. It is offered as one shared instance with code 10, and
 * the constructor stays public.
 */
package provisioning.errors;

import app.errors.ErrorCode;

public final class UpgradeCheckTimeoutError extends ErrorCode {
    public static final UpgradeCheckTimeoutError UPGRADE_CHECK_TIMEOUT = new UpgradeCheckTimeoutError("Timeout reached checking available upgrade",10);

    public UpgradeCheckTimeoutError(String message, int code) {
        super(message, code);
    }


}
