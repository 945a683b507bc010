package net.rensatix.platform.data.models.selretra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order matches the codes 0, 1 and 2 used by toSelreTraConnectionStatus.
 */
public enum PsSelreTraConnectionStatus {
    OFFLINE,
    UNKNOWN,
    ONLINE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
