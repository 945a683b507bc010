/*
 * Provides the shared PET_NOT_FOUND error, created in a static block with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class PetNotFoundError extends ErrorCode {
	
	public static final PetNotFoundError PET_NOT_FOUND;
	
	public PetNotFoundError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		PET_NOT_FOUND = new PetNotFoundError("The pet of this collar is not found", 7);
	}
	
}
