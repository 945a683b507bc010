/*
 * Fixed byte values for frame header fields, with the entries list built once when the class
 * loads.
 */
package protocol.command;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum FrameHeaderField {
    MAGIC((byte) 0x37),
    /**
     * VERSION and RESERVED both hold zero, so comparing bytes cannot tell which field a value came
     * from.
     */
    VERSION((byte) 0x00),
    RESERVED((byte) 0x00);

    private final byte value;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    FrameHeaderField(byte b) {
        this.value = b;
    }

    public final byte getValue() {
        return value;
    }
}
