/*
 * Three save modes, each tied to a fixed integer from 1 to 3 that getValue returns. entries holds
 * the constants, built once from values() by CommonUtils.
 */
package collar.support;

import app.util3.CommonUtils;
import kotlin.enums.EnumEntries;

public enum SaveMode {
    CREATE_FENCE(1),
    UPDATE_FENCE(2),
    SAVE_BLE_ONLY(3);

    private static final EnumEntries entries = CommonUtils.createEnumEntries(values());
    private final int value;

    private SaveMode(int i) {
        this.value = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
