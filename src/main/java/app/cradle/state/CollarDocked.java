/*
 * BLE connection state recording which product type sits docked in the cradle; equality, hash and
 * text all derive from that one product type.
 */
package app.cradle.state;

import net.rensatix.platform.data.models.PsProductType;

/** State for a collar docked in the cradle. */
public final class CollarDocked implements BleConnectionState {
    public final PsProductType productType;

    public CollarDocked(PsProductType productType) {
        this.productType = productType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollarDocked)) {
            return false;
        }
        // Compared by reference with ==, so two states are equal only when both hold the same
        // product type instance.
        return this.productType == ((CollarDocked) other).productType;
    }

    @Override
    public int hashCode() {
        return this.productType.hashCode();
    }

    @Override
    public String toString() {
        return "CollarDocked(productType=" + this.productType + ")";
    }
}
