/*
 * Shared error code instance for when no fence with collars is found, carrying code 8.
 */
package model.errors;

public final class FenceWithCollarsNotFoundError extends app.errors.ErrorCode {
    public static final FenceWithCollarsNotFoundError INSTANCE = new FenceWithCollarsNotFoundError("Fence With Collars Not Found", 8);

    public FenceWithCollarsNotFoundError(String message, int code) {
        super(message, code);
    }
}
