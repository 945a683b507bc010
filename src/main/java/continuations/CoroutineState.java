/*
 * Lists three coroutine result states and exposes them as an entries list built once from
 * values().
 */
package continuations;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
