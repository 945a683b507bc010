/*
 * Builds lookup tables from enum ordinal to a small case number, for switches over SaveMode and
 * SyncMode. CREATE_FENCE, UPDATE_FENCE and SAVE_BLE_ONLY map to 1, 2 and 3, and ADD and DISABLE
 * map to 1 and 2. Any other constant's slot stays 0.
 */
package collar.support;

import app.dratavel.SyncMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$collar$support$FenceSaveMode;
    public static final int[] $SwitchMap$app$dratavel$CollarChangeType;

    static {
        // Sizing from values().length gives every constant a slot, including those not listed
        // below.
        int[] fenceSaveModes = new int[SaveMode.values().length];
        // Each write sits in its own try, so a constant missing at runtime leaves only that slot
        // at 0 while the rest of the table is still filled.
        try {
            fenceSaveModes[SaveMode.CREATE_FENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fenceSaveModes[SaveMode.UPDATE_FENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fenceSaveModes[SaveMode.SAVE_BLE_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$collar$support$FenceSaveMode = fenceSaveModes;
        int[] collarChangeTypes = new int[SyncMode.values().length];
        try {
            collarChangeTypes[SyncMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            collarChangeTypes[SyncMode.DISABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dratavel$CollarChangeType = collarChangeTypes;
    }
}
