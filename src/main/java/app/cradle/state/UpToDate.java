/*
 * PermissionOwner state reporting a current firmware version, whether an update finished, and the
 * product type; all three fields take part in equals, hashCode and toString.
 */
package app.cradle.state;

import checks.Checks;
import net.rensatix.platform.data.models.PsProductType;

/** Firmware is up to date. */
public final class UpToDate implements PermissionOwner {
    public final String fwVersion;
    public final boolean updateComplete;
    public final PsProductType productType;

    /**
     * The parameter order (fwVersion, productType, updateComplete) differs from the field order,
     * so callers must pass the flag last.
     */
    public UpToDate(String fwVersion, PsProductType productType, boolean updateComplete) {
        this.fwVersion = fwVersion;
        this.updateComplete = updateComplete;
        this.productType = productType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpToDate)) {
            return false;
        }
        UpToDate upToDate = (UpToDate) other;
        if (!Checks.valuesEqual(this.fwVersion, upToDate.fwVersion)) {
            return false;
        }
        if (this.updateComplete != upToDate.updateComplete) {
            return false;
        }
        return this.productType == upToDate.productType;
    }

    @Override
    public int hashCode() {
        // The hash is (fwHash*31 + boolHash)*31 + productTypeHash, where boolHash is 1231 or 1237;
        // for example, fwHash 1, true and productTypeHash 0 give (31+1231)*31 = 39122.
        int hashCode = (this.updateComplete ? 1231 : 1237) + (this.fwVersion.hashCode() * 31);
        return this.productType.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        return "UpToDate(fwVersion=" + this.fwVersion + ", updateComplete=" + this.updateComplete + ", productType=" + this.productType + ")";
    }
}
