/*
 * Maps each command to the one-byte code sent for it, with an entries list built once from
 * values() when the class loads.
 */
package protocol.command;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum CommandType {
    OTA_START((byte) 1),
    OTA_WRITE((byte) 2),
    OTA_END((byte) 3),
    PING((byte) 5),
    GET_FW_VERSION((byte) 6),
    GET_BIRTH_CERTIFICATE((byte) 11),
    STORE_TOKEN((byte) 13),
    VERIFY_TOKEN((byte) 15),
    UPM((byte) 19),
    GET_HEALTH_ALERT((byte) 24),
    SET_HEALTH_ALERT((byte) 25),
    HEALTH_DATA_START((byte) 27),
    HEALTH_DATA_GET_INFO((byte) 28),
    HEALTH_DATA_GET_HEADER((byte) 29),
    HEALTH_DATA_GET_DATA((byte) 30),
    HEALTH_DATA_END((byte) 31),
    /**
     * Several LTE codes repeat health codes: 24 is both GET_HEALTH_ALERT and LTE_GET_ENABLE_FENCE,
     * and 27 to 31 also overlap. A byte alone therefore cannot identify its command.
     */
    LTE_GET_STIM_LEVEL((byte) 21),
    LTE_SET_STIM_LEVEL((byte) 20),
    LTE_SET_FENCE_DATA((byte) 22),
    LTE_GET_ENABLE_FENCE((byte) 24),
    LTE_SET_ENABLE_FENCE((byte) 23),
    LTE_GET_THING_NAME((byte) 27),
    LTE_GET_BOUNDARY_REVISION((byte) 29),
    LTE_SET_UTC_TIME((byte) 28),
    LTE_DELETE_FENCE((byte) 36),
    LTE_EDIT_ADD_NGZ((byte) 30),
    LTE_REMOVE_NGZ((byte) 31),
    LTE_SET_NGZ_STIM_LEVEL((byte) 33),
    LTE_GET_NGZ_STIM_LEVEL((byte) 34),
    LTE_SET_EPHEMERIS_DATA((byte) 35);

    private final byte value;

    private static final EnumEntries ENTRIES = CommonUtils.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    CommandType(byte b) {
        this.value = b;
    }

    /**
     * Returns the wire code, which is not the ordinal: for example, PING is 5 but sits fourth in
     * declaration order.
     */
    public final byte getValue() {
        return this.value;
    }
}
