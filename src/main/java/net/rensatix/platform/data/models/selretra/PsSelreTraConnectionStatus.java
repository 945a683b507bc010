package net.rensatix.platform.data.models.selretra;

import kotlin.enums.EnumEntries;
import app.util3.n0_2;

/**
 * Declaration order matches the codes 0, 1 and 2 used by toSelreTraConnectionStatus.
 */
public enum PsSelreTraConnectionStatus {
    OFFLINE,
    UNKNOWN,
    ONLINE;

    private static final EnumEntries entries = n0_2.l(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
