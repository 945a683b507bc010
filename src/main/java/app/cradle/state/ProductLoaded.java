/*
 * PermissionOwner state carrying a product type; equality, hash and text all come from that one
 * field.
 */
package app.cradle.state;

import net.rensatix.platform.data.models.PsProductType;

public final class ProductLoaded implements PermissionOwner {
    public final PsProductType productType;

    public ProductLoaded(PsProductType productType) {
        this.productType = productType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductLoaded)) {
            return false;
        }
        // Product types are compared with ==, so two states are equal only when they hold the same
        // product type instance.
        return this.productType == ((ProductLoaded) other).productType;
    }

    @Override
    public int hashCode() {
        return this.productType.hashCode();
    }

    @Override
    public String toString() {
        return "ProductLoaded(productType=" + this.productType + ")";
    }
}
