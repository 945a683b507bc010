package app.viewmodel2;

import H6.a_2;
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
    private static final a_2 $ENTRIES = n0_2.l(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
