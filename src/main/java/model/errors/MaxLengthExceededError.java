/*
 * Shared error code instance for text longer than the allowed maximum character length, with code
 * 8.
 */
package model.errors;

public final class MaxLengthExceededError extends app.errors.ErrorCode {
    public static final MaxLengthExceededError INSTANCE = new MaxLengthExceededError("Exceed maximum length of character", 8);

    public MaxLengthExceededError(String message, int code) {
        super(message, code);
    }
}
