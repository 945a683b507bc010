/*
 * Lists chip families with the byte code each carries, plus two helpers that classify a family.
 */
package protocol.command;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum ChipFamily {
    MG24((byte) 0),
    FG23((byte) 1),
    PSOC6((byte) 2),
    /**
     * MAXIM shares code 2 with PSOC6, so the byte alone cannot tell the two apart.
     */
    MAXIM((byte) 2);

    private final byte value;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    ChipFamily(byte b) {
        this.value = b;
    }

    public final byte getValue() {
        return this.value;
    }

    /**
     * True for every family except MG24.
     */
    public final boolean isCoprocessor() {
        return this != MG24;
    }

    /**
     * True for PSOC6 and MAXIM only.
     */
    public final boolean usingPsoc() {
        return this == PSOC6 || this == MAXIM;
    }
}
