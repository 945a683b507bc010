/*
 * Enumerates the screen modes from which CreateOrEditFenceUiState derives its save, testing and
 * editing checks.
 */
package app.fence.search;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum EditMode {

    CREATE,
    EDIT_AFTER_FINDING,
    EDIT,
    TEST,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
