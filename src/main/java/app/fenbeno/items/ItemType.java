package app.fenbeno.items;

import kotlin.enums.EnumEntriesKt;

/**
 * ItemType represents the various FenbeNo list item types.
 *
 * @property value the numeric value of the item type
 */
public enum ItemType {
    /**
     * Values run from 1 to 7 and are one above the ordinal: HEADER has ordinal 0 and value 1.
     */
    HEADER(0x1),

    ITEM_PRIMARY_CORRECTION(0x2),

    ITEM_BUTTON_LAYOUT(0x3),

    ITEM_LABEL_SWITCH(0x4),

    ITEM_LABEL_VALUE(0x5),

    ITEM_LABEL_VALUE_NOTES(0x6),

    ITEM_ACTION_BUTTON(0x7);

    /**
     * Built once, in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
