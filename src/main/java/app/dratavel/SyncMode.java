/*
 * Two sync modes. SavingFenceViewData parcels them by name, so renaming one changes its parcels.
 */
package app.dratavel;

import app.util3.CollectionsHelper;

import kotlin.enums.EnumEntries;

public enum SyncMode {
    ADD,
    DISABLE;

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
