/*
 * Two display modes, full and short, with an entries list built once from values() at class load.
 */
package app.fence;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum DisplayMode {
    FULL,
    SHORT;

    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
