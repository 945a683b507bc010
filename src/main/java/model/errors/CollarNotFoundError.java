/*
 * Shared error code instance for a collar that could not be found, with code 8.
 */
package model.errors;

public final class CollarNotFoundError extends app.errors.ErrorCode {
    public static final CollarNotFoundError INSTANCE = new CollarNotFoundError("Collar not found", 8);

    public CollarNotFoundError(String message, int code) {
        super(message, code);
    }
}
