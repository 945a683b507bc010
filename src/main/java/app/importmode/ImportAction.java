/*
 * Two import modes, IMPORT and ADD, with their entries list built once from values() and reused.
 */
package app.importmode;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum ImportAction {
    IMPORT,
    ADD;

    private static final EnumEntries entries = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
