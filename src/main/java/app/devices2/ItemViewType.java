package app.devices2;

import kotlin.enums.EnumEntriesKt;

/**
 * Holds the view type identifiers for the recycler view items.
 *
 * @property value The ViewType
 */
public enum ItemViewType {
    /**
     * Values are one above the ordinal: TEXT is 1 and PRODUCT_ITEM is 2.
     */
    TEXT(0x1),

    PRODUCT_ITEM(0x2);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    ItemViewType(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
