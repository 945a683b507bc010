/*
 * Four map stages in declaration order. getEntries returns the list that is built once from
 * values() when the enum class initializes.
 */
package app.fence.search;

import app.util3.CommonUtils;

public enum MapStage {

    MAP_LOADING,
    MAP_LOADED,
    MAP_READY,
    CAMERA_MOVED;

    private static final kotlin.enums.EnumEntries $ENTRIES;

    static {
        $ENTRIES = CommonUtils.createEnumEntries(values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
