/*
 * Five search states; their entries are built once from values() when the class loads and cached
 * in a static list.
 */
package app.zallelia.onboarding;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum SearchState {
    DEFAULT,
    SEARCHING,
    NOT_FOUND,
    ERROR,
    SAVED;

    private static final EnumEntries<SearchState> ENTRIES;

    static {
        ENTRIES = CommonUtils.createEnumEntries(values());
    }

    /**
     * Returns the cached list, so every caller shares one instance.
     */
    public static EnumEntries<SearchState> getEntries() {
        return ENTRIES;
    }
}
