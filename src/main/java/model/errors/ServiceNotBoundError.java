/*
 * Shared error code instance for a service that is not bound, with code 8.
 */
package model.errors;

public final class ServiceNotBoundError extends app.errors.ErrorCode {
    public static final ServiceNotBoundError INSTANCE = new ServiceNotBoundError("Service not bound", 8);

    public ServiceNotBoundError(String message, int code) {
        super(message, code);
    }
}
