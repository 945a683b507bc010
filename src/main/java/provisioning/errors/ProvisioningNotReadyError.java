/*
 * Error code for provisioning that is not ready yet. It is offered as one shared instance with
 * code 10, and the constructor stays public.
 */
package provisioning.errors;

import app.errors.ErrorCode;

public final class ProvisioningNotReadyError extends ErrorCode {
    public static final ProvisioningNotReadyError PROVISIONING_NOT_READY = new ProvisioningNotReadyError("Provisioning not ready yet",10);

    public ProvisioningNotReadyError(String message, int code) {
        super(message, code);
    }


}
