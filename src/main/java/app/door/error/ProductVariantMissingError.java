/*
 * Error code for a missing or invalid product variant; INSTANCE carries the fixed message,
 * constructor any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class ProductVariantMissingError extends ErrorCode {

    public static final ProductVariantMissingError INSTANCE = new ProductVariantMissingError("THe product variant is missing or invalid");

    public ProductVariantMissingError(String errorMessage) {
        super(errorMessage);
    }
}
