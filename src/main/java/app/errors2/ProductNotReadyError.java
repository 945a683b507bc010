/*
 * Exposes the shared PRODUCT_NOT_READY error, which covers a product or hub, built statically with
 * code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class ProductNotReadyError extends ErrorCode {
	
	public static final ProductNotReadyError PRODUCT_NOT_READY;
	
	public ProductNotReadyError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		PRODUCT_NOT_READY = new ProductNotReadyError("The product or hub is not ready to be used yet", 7);
	}
	
}
