/*
 * Shared error code instance signalling that provisioning is not ready yet, with code 8.
 */
package model.errors;

public final class ProvisioningNotReadyError extends app.errors.ErrorCode {
    public static final ProvisioningNotReadyError INSTANCE = new ProvisioningNotReadyError("Provisioning not ready yet", 8);

    public ProvisioningNotReadyError(String message, int code) {
        super(message, code);
    }
}
