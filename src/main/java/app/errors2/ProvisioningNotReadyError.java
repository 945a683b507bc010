/*
 * Defines one PROVISIONING_NOT_READY error instance, set up in the static initializer with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class ProvisioningNotReadyError extends ErrorCode {
	
	public static final ProvisioningNotReadyError PROVISIONING_NOT_READY;
	
	public ProvisioningNotReadyError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		PROVISIONING_NOT_READY = new ProvisioningNotReadyError("Provisioning not ready", 7);
	}
	
}
