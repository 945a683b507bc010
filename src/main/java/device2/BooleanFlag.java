/*
 * Maps two flag constants to the strings "true" and "false", read through getValue, and exposes
 * the constants as an entries list built once in the static initializer.
 */
package device2;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum BooleanFlag {
    ENABLED("true"),
    DISABLED("false");
    
    private static final EnumEntries entries;
    private final String value;

    private BooleanFlag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        entries = CollectionsHelper.createEnumEntries(values());
    }
}
