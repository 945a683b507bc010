/*
 * Four kinds of field input, PHONE through NONE, whose entry list is built once from values() and
 * returned by getEntries.
 */
package app.ui.common;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum InputType {
    PHONE,
    WEB_URL,
    EMAIL_ADDRESS,
    NONE;

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
