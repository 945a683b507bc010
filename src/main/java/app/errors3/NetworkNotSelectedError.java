/*
 * Provides a shared network-not-selected error constant, built with its message and code 9 through
 * ErrorCode.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class NetworkNotSelectedError extends ErrorCode {
   public static final app.errors3.NetworkNotSelectedError NETWORK_NOT_SELECTED = new app.errors3.NetworkNotSelectedError("Network Not Selected", 9);

   public NetworkNotSelectedError(String message, int code) {
      super(message, code);
   }
}
