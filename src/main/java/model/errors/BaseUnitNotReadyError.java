/*
 * Shared error code instance reporting that the base unit is not ready for upgrading, with code 8.
 */
package model.errors;

public final class BaseUnitNotReadyError extends app.errors.ErrorCode {
    public static final BaseUnitNotReadyError INSTANCE = new BaseUnitNotReadyError("The base unit is not ready yet for upgrading", 8);

    public BaseUnitNotReadyError(String message, int code) {
        super(message, code);
    }
}
