/*
 * Two map actions, DeactivateLdm and GetDirections, plus an entries list built once from values()
 * when the enum is initialised.
 */
package app.lte.fence;

import app.util3.CommonUtils;

public enum MapAction {
    DeactivateLdm,
    GetDirections;

    private static final kotlin.enums.EnumEntries ENTRIES;

    static {
        ENTRIES = CommonUtils.createEnumEntries(values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
