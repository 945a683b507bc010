/*
 * Shared error code instance for an empty collar queue, carrying code 8 like the others.
 */
package model.errors;

public final class NoCollarInQueueError extends app.errors.ErrorCode {
    public static final NoCollarInQueueError INSTANCE = new NoCollarInQueueError("No Collar In Queued", 8);

    public NoCollarInQueueError(String message, int code) {
        super(message, code);
    }
}
