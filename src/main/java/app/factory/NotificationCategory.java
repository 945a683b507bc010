/*
 * Enumerates five notification categories, each holding a fixed integer code from 0 to 4 that
 * matches its declaration order, and exposes all of them through one cached entries collection.
 */
package app.factory;

import app.util3.CommonUtils;

import kotlin.enums.EnumEntries;

public enum NotificationCategory {
    DEFAULT(0),
    ERROR(1),
    WARNING(2),
    PROMOTION(3),
    NEWS(4);
    
    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());
    private final int value;

    NotificationCategory(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
