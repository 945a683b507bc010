/*
 * Provides a shared BLE connection timeout error constant, built with its message and code 9
 * through the ErrorCode constructor.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class BleConnectionTimeoutError extends ErrorCode {
   public static final app.errors3.BleConnectionTimeoutError BLE_CONNECTION_TIMEOUT = new app.errors3.BleConnectionTimeoutError("TIMEOUT_BLE_CONNECTION performed", 9);

   public BleConnectionTimeoutError(String message, int code) {
      super(message, code);
   }
}
