/*
 * Holds a single NULL_THING_NAME error, built statically with its message and code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class NullThingNameError extends ErrorCode {
	
	public static final NullThingNameError NULL_THING_NAME;
	
	public NullThingNameError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		NULL_THING_NAME = new NullThingNameError("The thingName must no be null", 7);
	}
	
}
