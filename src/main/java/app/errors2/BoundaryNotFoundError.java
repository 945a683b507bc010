/*
 * Defines the shared BOUNDARY_NOT_FOUND error, built once in a static block with its message and
 * code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class BoundaryNotFoundError extends ErrorCode {
	
	public static final BoundaryNotFoundError BOUNDARY_NOT_FOUND;
	
	public BoundaryNotFoundError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		BOUNDARY_NOT_FOUND = new BoundaryNotFoundError("Boundary Not Found or Not Available", 7);
	}
	
}
