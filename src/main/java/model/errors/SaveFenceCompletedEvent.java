/*
 * Shared instance reporting a completed fence save through the ErrorCode type, with code 8.
 */
package model.errors;

public final class SaveFenceCompletedEvent extends app.errors.ErrorCode {
    public static final SaveFenceCompletedEvent INSTANCE = new SaveFenceCompletedEvent("Save Fence Completed", 8);

    public SaveFenceCompletedEvent(String message, int code) {
        super(message, code);
    }
}
