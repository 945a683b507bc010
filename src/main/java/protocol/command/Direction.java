/*
 * Two transfer directions, each with the byte code it carries.
 */
package protocol.command;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum Direction {
    /**
     * The codes run against declaration order, ONE_WAY being 1 and TWO_WAY 0, so ordinal() cannot
     * stand in for getValue().
     */
    ONE_WAY((byte) 1),
    TWO_WAY((byte) 0);

    private final byte value;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    Direction(byte b) {
        this.value = b;
    }

    public final byte getValue() {
        return this.value;
    }
}
