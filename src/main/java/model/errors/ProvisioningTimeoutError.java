/*
 * Shared error code instance for provisioning that reached its timeout, with code 8.
 */
package model.errors;

public final class ProvisioningTimeoutError extends app.errors.ErrorCode {
    public static final ProvisioningTimeoutError INSTANCE = new ProvisioningTimeoutError("Timeout reached provisioning", 8);

    public ProvisioningTimeoutError(String message, int code) {
        super(message, code);
    }
}
