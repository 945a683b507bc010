/*
 * Codes for the primary correction of an SDT product. getValue returns the integer stored under
 * "primaryCorrection", and PsSDTProductKt falls back to TONE (0) when that key cannot be read.
 */
package net.rensatix.platform.data.models.fenbeno;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SDTCorrectionType {

    TONE(0),
    VIBRATE(1),
    STATIC(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int value;

    SDTCorrectionType(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
