/*
 * Lists three activity kinds. Each carries a code string identical to its constant name, and
 * getEntries returns the constants in declaration order.
 */
package net.rensatix.platform.data.models.torsavo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsScf3ActivityType {
    RAKE_COMPLETE("RAKE_COMPLETE"),
    RAKE_PAUSED("RAKE_PAUSED"),
    PET_VISITED("PET_VISITED");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String code;

    PsScf3ActivityType(String str) {
        this.code = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }
}
