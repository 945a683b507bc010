/*
 * Converts between stored identifier strings and PsProductType values, falling back to UNKNOWN in
 * both directions.
 */
package net.rensatix.platform.data.models;

public final class PsProductTypeConverter {
    public final PsProductType toProductType(String value) {
        PsProductType findByProductIdentifier;
        String str;
        // A null value is looked up as the empty string, and any identifier the lookup does not
        // match yields UNKNOWN, so this method never returns null.
        if (value == null) {
            str = "";
        } else {
            str = value;
        }
        findByProductIdentifier = PsProductType.Companion.findByProductIdentifier(str);
        return findByProductIdentifier == null ? PsProductType.UNKNOWN : findByProductIdentifier;
    }

    public final String fromProductType(PsProductType value) {
        String productIdentifier;
        PsProductType psProductType;
        // A null type, or one whose identifier is null, is written as UNKNOWN's identifier
        // instead.
        if (value == null || (productIdentifier = value.getProductIdentifier()) == null) {
            psProductType = PsProductType.UNKNOWN;
            productIdentifier = psProductType.getProductIdentifier();
        }
        return productIdentifier;
    }
}
