/*
 * Holds one shared COLLAR_DELETE_TIMEOUT instance, created in the static initializer with code 7
 * and a message quoting the timeout value.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class CollarDeleteTimeoutError extends ErrorCode {
	
	public static final CollarDeleteTimeoutError COLLAR_DELETE_TIMEOUT;
	
	public CollarDeleteTimeoutError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		COLLAR_DELETE_TIMEOUT = new CollarDeleteTimeoutError("timeout deleting collar, the current timeout is 1200000", 7);
	}
	
}
