/*
 * Names the product size variants, each paired with the string stored for it.
 */
package net.rensatix.platform.data.models.prirobex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsCSDProductVariant {
    MEDIUM("MEDIUM"),
    LARGE("LARGE"),
    /**
     * PsCSDProductVariantTypeConverter matches NONE by its empty string, so "" reads back as NONE,
     * not null.
     */
    NONE("");

    private static final EnumEntries<PsCSDProductVariant> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    PsCSDProductVariant(final String value) {
        this.value = value;
    }

    public static EnumEntries<PsCSDProductVariant> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
