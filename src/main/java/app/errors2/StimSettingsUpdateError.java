/*
 * Holds the shared STIM_SETTINGS_UPDATE_ERROR instance, created once in a static block with code 7
 * and its message.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class StimSettingsUpdateError extends ErrorCode {
	
	public static final StimSettingsUpdateError STIM_SETTINGS_UPDATE_ERROR;
	
	public StimSettingsUpdateError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		STIM_SETTINGS_UPDATE_ERROR = new StimSettingsUpdateError("error updating the stim settings", 7);
	}
	
}
