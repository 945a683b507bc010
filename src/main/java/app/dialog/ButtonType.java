/*
 * Lists six button styles and exposes them as a Kotlin EnumEntries list, which is built once from
 * values() when the enum initializes.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

import app.util3.CommonUtils;

public enum ButtonType {
    DEFAULT_PRIMARY,
    DEFAULT_LIGHT,
    OUTLINE_PRIMARY,
    OUTLINE_DARK_GREY,
    TEXT_PRIMARY,
    TEXT_LIGHT;
    @NotNull()
    private static final kotlin.enums.EnumEntries $ENTRIES = CommonUtils.entriesOf(values());
    
    ButtonType() {
    }
    
    @NotNull()
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
