package app.provisioning;

import app.enums.EnumEntryList;

import app.util3.CollectionsHelper;

public enum ProvisionState {
    IN_PROGRESS,
    SUCCESS,
    ERROR;

    /**
     * Built once from values(), so the entries follow declaration order: IN_PROGRESS, SUCCESS,
     * ERROR.
     */
    private static final EnumEntryList entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
