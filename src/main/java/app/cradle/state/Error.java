/*
 * BLE connection error state holding a reason code and a product type; two errors are equal only
 * when both fields match.
 */
package app.cradle.state;

import checks.Checks;
import net.rensatix.platform.data.models.PsProductType;

/**
 * Error state.
 * @param reasonCode - Reason code of the error.
 * @param productType - Product type of the error.
 * */
public final class Error implements BleConnectionState {
    public final String reasonCode;
    public final PsProductType productType;

    public Error(String reasonCode, PsProductType productType) {
        this.reasonCode = reasonCode;
        this.productType = productType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error) other;
        // The reason code string is compared by value through Checks.valuesEqual, while the
        // product type below is compared by reference.
        if (!Checks.valuesEqual(this.reasonCode, error.reasonCode)) {
            return false;
        }
        return this.productType == error.productType;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as reasonHash*31 + productTypeHash, so equal errors hash
        // alike; for example, hashes 2 and 5 give 67.
        return this.productType.hashCode() + (this.reasonCode.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Error(reasonCode=" + this.reasonCode + ", productType=" + this.productType + ")";
    }
}
