/*
 * Provides a shared network-list timeout error constant, built with its message and code 9 through
 * ErrorCode.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class NetworkListTimeoutError extends ErrorCode {
   public static final app.errors3.NetworkListTimeoutError NETWORK_LIST_TIMEOUT = new app.errors3.NetworkListTimeoutError("Timeout getting the network list", 9);

   public NetworkListTimeoutError(String message, int code) {
      super(message, code);
   }
}
