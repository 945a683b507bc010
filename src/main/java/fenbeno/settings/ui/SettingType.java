/*
 * Enumerates two setting row kinds, text and switch, and exposes them through one EnumEntries view
 * built once from values().
 */
package fenbeno.settings.ui;

import app.util3.CommonUtils;

import kotlin.enums.EnumEntries;

public enum SettingType {
    Text,
    Switch;

    private static final EnumEntries<SettingType> entries = CommonUtils.createEnumEntries(values());

    public static EnumEntries<SettingType> getEntries() {
        return entries;
    }
}
