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
    private static final H6.a_2 $ENTRIES = CommonUtils.entriesOf(values());
    
    ButtonType() {
    }
    
    @NotNull()
    public static H6.a_2 getEntries() {
        return $ENTRIES;
    }
}
