/*
 * Enumerates three connection states with no fields, and exposes them as an EnumEntries list built
 * from values() once when the enum loads.
 */
package app.selretra.onboarding;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum SelretraConnectionState {
    NONE,
    CONNECTING_HOME_NETWORK,
    CONNECTING_SELRETRA;

    /**
     * Lists the constants in declaration order: NONE, CONNECTING_HOME_NETWORK,
     * CONNECTING_SELRETRA.
     */
    private static final EnumEntries<SelretraConnectionState> entries = CommonUtils.createEnumEntries(values());

    public static EnumEntries<SelretraConnectionState> getEntries() {
        return entries;
    }
}
