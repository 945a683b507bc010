/*
 * The two permissions the dashboard can require. getEntries returns an entry list built once when
 * the enum loads.
 */
package app.dashboard2;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum RequiredPermission {
    LOCATION,
    BLUETOOTH;

    private static final EnumEntries $ENTRIES = CollectionsHelper.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
