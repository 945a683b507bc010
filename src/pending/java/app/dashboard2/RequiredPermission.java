package app.dashboard2;

import app.enums.EntryList;
import app.util3.CollectionsHelper;

public enum RequiredPermission {
    LOCATION,
    BLUETOOTH;

    /**
     * Built once from values(), in declaration order: LOCATION, then BLUETOOTH.
     */
    private static final EntryList $ENTRIES = CollectionsHelper.enumEntries(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
