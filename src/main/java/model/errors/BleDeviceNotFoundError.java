/*
 * Shared error code instance for a BLE device that could not be found, with code 8.
 */
package model.errors;

public final class BleDeviceNotFoundError extends app.errors.ErrorCode {
    public static final BleDeviceNotFoundError INSTANCE = new BleDeviceNotFoundError("Ble Device Not Found", 8);

    public BleDeviceNotFoundError(String message, int code) {
        super(message, code);
    }
}
