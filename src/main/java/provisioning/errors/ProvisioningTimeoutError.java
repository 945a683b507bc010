package provisioning.errors;

import app.errors.ErrorCode;

public final class ProvisioningTimeoutError extends ErrorCode {
    /**
     * Shared instance; code 10 equals the other errors, so compare types.
     */
    public static final ProvisioningTimeoutError PROVISIONING_TIMEOUT = new ProvisioningTimeoutError("Timeout reached provisioning",10);
    /** The same instance under the name the onboarding error paths use. */
    public static final ProvisioningTimeoutError INSTANCE = PROVISIONING_TIMEOUT;

    public ProvisioningTimeoutError(String message, int code) {
        super(message, code);
    }

}
