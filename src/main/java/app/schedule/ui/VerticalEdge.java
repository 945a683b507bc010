/*
 * Two vertical edges, Top and Bottom; getEntries returns one list built once from values().
 */
package app.schedule.ui;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum VerticalEdge {
    Top,
    Bottom;

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
