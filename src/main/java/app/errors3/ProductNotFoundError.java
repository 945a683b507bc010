/*
 * Provides a shared product-not-found error constant, built with its message and code 9 through
 * ErrorCode.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class ProductNotFoundError extends ErrorCode {
   public static final app.errors3.ProductNotFoundError PRODUCT_NOT_FOUND = new app.errors3.ProductNotFoundError("Product not found", 9);

   public ProductNotFoundError(String message, int code) {
      super(message, code);
   }
}
