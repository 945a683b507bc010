/*
 * Shared error code instance for a MAC address that could not be found, with code 8.
 */
package model.errors;

public final class MacAddressNotFoundError extends app.errors.ErrorCode {
    public static final MacAddressNotFoundError INSTANCE = new MacAddressNotFoundError("Mac Address Not Found", 8);

    public MacAddressNotFoundError(String message, int code) {
        super(message, code);
    }
}
