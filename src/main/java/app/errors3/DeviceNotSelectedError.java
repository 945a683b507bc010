/*
 * Provides a shared device-not-selected error constant, built with its message and code 9 through
 * ErrorCode.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class DeviceNotSelectedError extends ErrorCode {
   public static final app.errors3.DeviceNotSelectedError DEVICE_NOT_SELECTED = new app.errors3.DeviceNotSelectedError("Device not selected", 9);

   public DeviceNotSelectedError(String message, int code) {
      super(message, code);
   }
}
