/*
 * Keeps the shared UPGRADE_CHECK_TIMEOUT error, created statically with code 7 and a message about
 * the upgrade check.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class UpgradeCheckTimeoutError extends ErrorCode {
	
	public static final UpgradeCheckTimeoutError UPGRADE_CHECK_TIMEOUT;
	
	public UpgradeCheckTimeoutError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		UPGRADE_CHECK_TIMEOUT = new UpgradeCheckTimeoutError("Timeout reached checking available upgrade", 7);
	}
	
}
