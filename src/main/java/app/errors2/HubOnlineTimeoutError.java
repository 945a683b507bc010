/*
 * Keeps the shared HUB_ONLINE_TIMEOUT error, created once in the static initializer with code 7
 * and its message.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class HubOnlineTimeoutError extends ErrorCode {
	
	public static final HubOnlineTimeoutError HUB_ONLINE_TIMEOUT;
	
	public HubOnlineTimeoutError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		HUB_ONLINE_TIMEOUT = new HubOnlineTimeoutError("Timeout waiting for hub get online after provisioning", 7);
	}
	
}
