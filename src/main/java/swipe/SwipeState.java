/*
 * Two swipe states, a closed row or a right action held visible, with an entries list built once.
 */
package swipe;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum SwipeState {
    GONE,
    RIGHT_VISIBLE;

    private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
