package net.rensatix.platform.data.models.selretra;

import H6.a_2;

import app.util3.n0_2;

/**
 * Declaration order matches the codes 0, 1 and 2 used by toSelreTraConnectionStatus.
 */
public enum PsSelreTraConnectionStatus {
    OFFLINE,
    UNKNOWN,
    ONLINE;

    private static final a_2 entries = n0_2.l(values());

    public static a_2 getEntries() {
        return entries;
    }
}
