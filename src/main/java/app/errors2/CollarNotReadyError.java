/*
 * Exposes one COLLAR_NOT_READY error instance, built statically with code 7 and its fixed message.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class CollarNotReadyError extends ErrorCode {
	
	public static final CollarNotReadyError COLLAR_NOT_READY;
	
	public CollarNotReadyError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		COLLAR_NOT_READY = new CollarNotReadyError("The collar is not ready to be used yet", 7);
	}
	
}
