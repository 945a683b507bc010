package app.lte.fence;

import app.util3.CommonUtils;

/**
 * CollarUpdatingItem parcels these constants by name, so renaming one changes the parcel contents.
 */
public enum UpdateStatus {
    UPDATING,
    FAILED,
    COMPLETE;

    private static final H6.a_2 ENTRIES;

    static {
        ENTRIES = CommonUtils.createEnumEntries(values());
    }

    public static H6.a_2 getEntries() {
        return ENTRIES;
    }
}
