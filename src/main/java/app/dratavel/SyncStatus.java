/*
 * Lifecycle states of a sync row; SyncItemAdapter picks text, colour, enablement and icon from
 * each one.
 */
package app.dratavel;

import app.util3.CollectionsHelper;

import kotlin.enums.EnumEntries;

public enum SyncStatus {
    IN_QUEUE,
    IN_PROGRESS,
    SUCCESS,
    ERROR;

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
