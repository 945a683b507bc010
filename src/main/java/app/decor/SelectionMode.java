/*
 * Three selection states, First, Second and None, with an entries list built once from values().
 */
package app.decor;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum SelectionMode
{
    First,
    Second,
    None;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
