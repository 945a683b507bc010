/*
 * Four load states; ModelActionConsumer sets connectionState to Error when a connection call
 * fails.
 */
package app.viewmodel2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public
enum LoadStatus {

    Loading,

    Disabled,

    Enabled,

    Error;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
