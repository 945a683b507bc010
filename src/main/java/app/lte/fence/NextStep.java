/*
 * Two-value enum for the guided tour's pet step, with getEntries returning the entries list built
 * once from values() when the class initializes.
 */
package app.lte.fence;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum NextStep {
    DONE,
    CONTINUE;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
}
