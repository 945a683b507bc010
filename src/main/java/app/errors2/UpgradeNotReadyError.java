/*
 * Defines one UPGRADE_NOT_READY error for the Base Unit, built once in a static block with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class UpgradeNotReadyError extends ErrorCode {
	
	public static final UpgradeNotReadyError UPGRADE_NOT_READY;
	
	public UpgradeNotReadyError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		UPGRADE_NOT_READY = new UpgradeNotReadyError("The Base Unit is not ready yet for upgrading", 7);
	}
	
}
