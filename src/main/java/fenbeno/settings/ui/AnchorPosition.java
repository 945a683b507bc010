/*
 * Lists four anchor positions and exposes them through one EnumEntries view, built once from
 * values().
 */
package fenbeno.settings.ui;

import app.util3.CommonUtils;

import kotlin.enums.EnumEntries;

public enum AnchorPosition {
    Zero,
    Top,
    Bottom,
    All;

    private static final EnumEntries<AnchorPosition> entries = CommonUtils.createEnumEntries(values());

    public static EnumEntries<AnchorPosition> getEntries() {
        return entries;
    }
}
