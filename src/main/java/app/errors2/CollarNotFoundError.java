/*
 * Provides the single COLLAR_NOT_FOUND error, set up in a static block with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class CollarNotFoundError extends ErrorCode {
	
	public static final CollarNotFoundError COLLAR_NOT_FOUND;
	
	public CollarNotFoundError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		COLLAR_NOT_FOUND = new CollarNotFoundError("Collar not found", 7);
	}
	
}
