/*
 * Three update states, UPDATING, FAILED and COMPLETE, which CollarUpdatingItem writes to parcels
 * by name, plus a cached entries list.
 */
package app.lte.fence;

import app.util3.CommonUtils;

public enum UpdateStatus {
    UPDATING,
    FAILED,
    COMPLETE;

    private static final kotlin.enums.EnumEntries ENTRIES;

    static {
        ENTRIES = CommonUtils.createEnumEntries(values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
