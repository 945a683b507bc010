package app.iot.errors;

/** The IoT broker refused the Cognito credentials; the connection is retried. */
public final class IotAuthFailure extends RuntimeException {
    public IotAuthFailure(String message) {
        super(message);
    }
}
