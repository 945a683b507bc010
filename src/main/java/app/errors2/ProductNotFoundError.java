/*
 * Keeps one PRODUCT_NOT_FOUND error instance, built once statically with code 7.
 */
package app.errors2;

import app.errors.ErrorCode;

public final class ProductNotFoundError extends ErrorCode {
	
	public static final ProductNotFoundError PRODUCT_NOT_FOUND;
	
	public ProductNotFoundError(String message, int errorCode) {
		super(message, errorCode);
	}
	
	static {
		PRODUCT_NOT_FOUND = new ProductNotFoundError("Product not found", 7);
	}
	
}
