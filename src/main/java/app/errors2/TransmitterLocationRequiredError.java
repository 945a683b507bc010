/*
 * Provides a single TRANSMITTER_LOCATION_REQUIRED error, built in the static initializer with code
 * 7 and a message saying the location is required.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class TransmitterLocationRequiredError extends ErrorCode {
	
	public static final TransmitterLocationRequiredError TRANSMITTER_LOCATION_REQUIRED;
	
	public TransmitterLocationRequiredError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		TRANSMITTER_LOCATION_REQUIRED = new TransmitterLocationRequiredError(
				"The transmitter location is required", 7);
	}
	
}
