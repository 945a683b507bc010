package provisioning.errors;

import app.errors.ErrorCode;

public final class UpgradeNotReadyError extends ErrorCode {
    /**
     * Shared instance; code 10 matches the other provisioning errors here.
     */
    public static final UpgradeNotReadyError UPGRADE_NOT_READY = new UpgradeNotReadyError("The device is not ready yet for upgrading",10);
    /** The same instance under the name the onboarding error paths use. */
    public static final UpgradeNotReadyError INSTANCE = UPGRADE_NOT_READY;

    public UpgradeNotReadyError(String message, int code) {
        super(message, code);
    }


}
