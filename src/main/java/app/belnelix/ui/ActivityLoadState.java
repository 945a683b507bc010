/*
 * Enumerates three load states and keeps an entries list, built once from values(), which
 * getEntries returns each time.
 */
package app.belnelix.ui;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum ActivityLoadState {
    INITIAL,
    LOADING,
    ACTIVITY_DELETED;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
