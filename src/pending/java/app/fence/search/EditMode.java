package app.fence.search;

import H6.a_2;

import app.util3.CollectionsHelper;

/**
 * UNKNOWN is the starting mode. Only CREATE, EDIT_AFTER_FINDING and EDIT allow saving.
 */
public enum EditMode {

    CREATE,
    EDIT_AFTER_FINDING,
    EDIT,
    TEST,
    UNKNOWN;

    private static final a_2 $ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
