package app.converters;

import java.util.Date;

/**
 * Column converter for dates: a date is stored as the text of its epoch milliseconds. The int
 * the DAOs construct it with is the decompiled converter slot and picks nothing.
 */
public final class ValueConverter {
    public final int slot;

    public ValueConverter(int slot) {
        this.slot = slot;
    }

    /** The date a stored value names; null for a NULL column. */
    public static Date toDate(String value) {
        return value == null ? null : new Date(Long.parseLong(value));
    }

    public static String fromDate(Date date) {
        return date == null ? null : String.valueOf(date.getTime());
    }
}
