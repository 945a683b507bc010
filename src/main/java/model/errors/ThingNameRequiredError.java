/*
 * Shared error code instance used when a thing name is required, with code 8.
 */
package model.errors;

public final class ThingNameRequiredError extends app.errors.ErrorCode {
    public static final ThingNameRequiredError INSTANCE = new ThingNameRequiredError("Thing name is required", 8);

    public ThingNameRequiredError(String message, int code) {
        super(message, code);
    }
}
