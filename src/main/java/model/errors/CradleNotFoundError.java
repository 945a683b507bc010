/*
 * Shared error code instance for a cradle that could not be found, with code 8.
 */
package model.errors;

public final class CradleNotFoundError extends app.errors.ErrorCode {
    public static final CradleNotFoundError INSTANCE = new CradleNotFoundError("Cradle Not Found", 8);

    public CradleNotFoundError(String message, int code) {
        super(message, code);
    }
}
