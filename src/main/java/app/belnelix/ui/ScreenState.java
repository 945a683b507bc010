/*
 * Lists four screen phases; the entries view is built once from values() and getEntries returns
 * that same cached object.
 */
package app.belnelix.ui;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum ScreenState {

    Initial,

    Loading,

    Loaded,

    RakeInProgress;

    private static final EnumEntries $ENTRIES = CommonUtils.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
