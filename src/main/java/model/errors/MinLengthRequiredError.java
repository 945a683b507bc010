/*
 * Shared error code instance for text shorter than the required minimum character length, with
 * code 8.
 */
package model.errors;

public final class MinLengthRequiredError extends app.errors.ErrorCode {
    public static final MinLengthRequiredError INSTANCE = new MinLengthRequiredError("Minimum length of character required", 8);

    public MinLengthRequiredError(String message, int code) {
        super(message, code);
    }
}
