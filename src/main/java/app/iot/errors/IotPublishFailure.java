package app.iot.errors;

/** A message could not be published because the IoT connection is down or interrupted. */
public final class IotPublishFailure extends RuntimeException {
    public IotPublishFailure() {
        super("The IoT message could not be published");
    }
}
