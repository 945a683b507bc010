/*
 * Error code for a missing or invalid product shadow; INSTANCE carries the fixed message,
 * constructor any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class ProductShadowMissingError extends ErrorCode {

    public static final ProductShadowMissingError INSTANCE = new ProductShadowMissingError("THe product shadow is missing or invalid");

    public ProductShadowMissingError(String errorMessage) {
        super(errorMessage);
    }
}
