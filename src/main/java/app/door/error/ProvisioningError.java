/*
 * Error code for failed provisioning; INSTANCE carries the fixed message, the constructor any
 * other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class ProvisioningError extends ErrorCode {

    public static final ProvisioningError INSTANCE = new ProvisioningError(
            "Provisioning Not Sucessful"
    );

    public ProvisioningError(String errorMessage) {
        super(errorMessage);
    }
}
