/*
 * Five option groups, each carrying a fixed int value from 1 to 5; getEntries returns the entry
 * list built once from values() when the enum is initialized.
 */
package settings;

import kotlin.enums.EnumEntriesKt;

public enum OptionGroup {
    GENERAL_OPTIONS(1),
    SESSION_OPTIONS(2),
    BLE_DEBUG_LIST_OPTIONS(3),
    BELNELIX_OPTIONS(4),
    DOOR_OPTIONS(5);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    OptionGroup(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
