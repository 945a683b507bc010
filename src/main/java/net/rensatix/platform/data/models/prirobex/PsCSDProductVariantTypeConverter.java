/*
 * Converts product variants to their string values and back.
 */
package net.rensatix.platform.data.models.prirobex;

import java.util.Objects;

public final class PsCSDProductVariantTypeConverter {

    public final String fromProductVariant(final PsCSDProductVariant productVariant) {
        return productVariant != null ? productVariant.getValue() : null;
    }

    public final PsCSDProductVariant toProductVariant(final String value) {
        // Matching is exact and case-sensitive, e.g. "large" returns null while "LARGE" returns
        // LARGE; a null argument also returns null.
        for (final PsCSDProductVariant variant : PsCSDProductVariant.values()) {
            if (Objects.equals(variant.getValue(), value)) return variant;
        }
        return null;
    }
}
