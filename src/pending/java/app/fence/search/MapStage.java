package app.fence.search;

import app.util3.CommonUtils;

/**
 * Declaration order fixes the ordinals and the order getEntries returns.
 */
public enum MapStage {

    MAP_LOADING,
    MAP_LOADED,
    MAP_READY,
    CAMERA_MOVED;

    private static final H6.a_2 $ENTRIES;

    static {
        // Entries are built once, when the enum class initialises.
        $ENTRIES = CommonUtils.createEnumEntries(values());
    }

    public static H6.a_2 getEntries() {
        return $ENTRIES;
    }
}
