package app.ble;

/**
 * The device rejected the Wi-Fi password sent during BLE provisioning; the onboarding compares
 * errors with the shared {@link #INVALID_PASSWORD} or tests the type.
 */
public final class InvalidPasswordError extends RuntimeException {
    public static final InvalidPasswordError INVALID_PASSWORD = new InvalidPasswordError();

    private InvalidPasswordError() {
        super("Invalid Wi-Fi password");
    }
}
