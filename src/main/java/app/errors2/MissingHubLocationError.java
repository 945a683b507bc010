/*
 * Defines the MISSING_HUB_LOCATION error once, in a static block, pairing its latitude/longitude
 * message with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class MissingHubLocationError extends ErrorCode {
	
	public static final MissingHubLocationError MISSING_HUB_LOCATION;
	
	public MissingHubLocationError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		MISSING_HUB_LOCATION = new MissingHubLocationError(
				"Missing data about the hub location (latitude or longitude", 7);
	}
	
}
