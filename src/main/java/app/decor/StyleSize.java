/*
 * Three size options, each carrying a fixed int (1, 3 and 5 in declaration order) read through
 * getStyleable, plus an entries list built once from values().
 */
package app.decor;

import kotlin.enums.EnumEntries;
import app.util3.CommonUtils;

public enum StyleSize
{
    First(1),
    Second(3),
    Third(5);

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    private final int styleable;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    StyleSize(final int styleable) {
        this.styleable = styleable;
    }

    public final int getStyleable() {
        return this.styleable;
    }
}
