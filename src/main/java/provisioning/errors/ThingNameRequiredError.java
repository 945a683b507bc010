package provisioning.errors;

import app.errors.ErrorCode;

public final class ThingNameRequiredError extends ErrorCode {
    /**
     * Shared instance; the code alone cannot tell this apart, only type.
     */
    public static final ThingNameRequiredError THING_NAME_REQUIRED = new ThingNameRequiredError("Thing name is required",10);
    /** The same instance under the name the onboarding error paths use. */
    public static final ThingNameRequiredError INSTANCE = THING_NAME_REQUIRED;

    public ThingNameRequiredError(String message, int code) {
        super(message, code);
    }


}
