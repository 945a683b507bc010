package app.iot.errors;

/**
 * The IoT client is not set up for connecting. The code names what is missing: 0 the
 * authenticator, 1 the credentials provider, 5 the MQTT options.
 */
public final class IotStateException extends IllegalStateException {
    public final int code;

    public IotStateException(int code) {
        super(describe(code));
        this.code = code;
    }

    private static String describe(int code) {
        switch (code) {
            case 0:
                return "IoT client has no authenticator";
            case 1:
                return "IoT client has no credentials provider";
            case 5:
                return "IoT client has no MQTT options";
            default:
                return "IoT client is not ready (" + code + ")";
        }
    }
}
