package app.viewmodel2;

import kotlin.enums.EnumEntries;
import app.util3.n0_2;

public
enum LoadStatus {

    Loading,

    Disabled,

    Enabled,

    Error;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = n0_2.l(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
