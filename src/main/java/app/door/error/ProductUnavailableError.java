/*
 * Error code for a product not yet available; INSTANCE's message points callers to ldProduct, the
 * constructor takes others.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class ProductUnavailableError extends ErrorCode {

    public static final ProductUnavailableError INSTANCE = new ProductUnavailableError(
            "Product not available yet, be sure to observe ldProduct variable"
    );

    public ProductUnavailableError(String errorMessage) {
        super(errorMessage);
    }
}
