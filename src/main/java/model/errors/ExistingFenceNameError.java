/*
 * Shared error code instance for a fence name that already exists, with code 8.
 */
package model.errors;

public final class ExistingFenceNameError extends app.errors.ErrorCode {
    public static final ExistingFenceNameError INSTANCE = new ExistingFenceNameError("Existing Fence Name", 8);

    public ExistingFenceNameError(String message, int code) {
        super(message, code);
    }
}
