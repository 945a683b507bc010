package app.belnelix.ui;

import app.util3.CommonUtils;
import app.enums.EntryList;

public enum ScreenState {

    Initial,

    Loading,

    Loaded,

    RakeInProgress;

    /**
     * Built once from values(), so entries keep the order in which the constants are declared.
     */
    private static final EntryList $ENTRIES = CommonUtils.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }

}
