/*
 * Shared error code instance for a timeout while checking for an available upgrade, with code 8.
 */
package model.errors;

public final class UpgradeCheckTimeoutError extends app.errors.ErrorCode {
    public static final UpgradeCheckTimeoutError INSTANCE = new UpgradeCheckTimeoutError("Timeout reached checking available upgrade", 8);

    public UpgradeCheckTimeoutError(String message, int code) {
        super(message, code);
    }
}
