/*
 * Provides a shared add-product timeout error constant, built with its message and code 9 through
 * the ErrorCode constructor.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class AddProductTimeoutError extends ErrorCode {
   public static final app.errors3.AddProductTimeoutError ADD_PRODUCT_TIMEOUT = new app.errors3.AddProductTimeoutError("TIMEOUT_ADDED_PRODUCT performed", 9);

   public AddProductTimeoutError(String message, int code) {
      super(message, code);
   }
}
