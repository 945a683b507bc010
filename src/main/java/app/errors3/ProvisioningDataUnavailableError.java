/*
 * Provides a shared provisioning-data-unavailable error constant, built with its message and code
 * 9 through the ErrorCode constructor.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class ProvisioningDataUnavailableError extends ErrorCode {
   public static final app.errors3.ProvisioningDataUnavailableError PROVISIONING_DATA_UNAVAILABLE = new app.errors3.ProvisioningDataUnavailableError("The provisioning data is not available", 9);

   public ProvisioningDataUnavailableError(String message, int code) {
      super(message, code);
   }
}
