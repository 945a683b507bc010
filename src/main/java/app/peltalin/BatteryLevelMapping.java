/*
 * Builds a table from each PsCSDDoorBatteryLevel ordinal to a small case number: GOOD 1, MEDIUM 2,
 * LOW 3, CRITICAL 4, and 0 for any other constant, such as DEAD.
 */
package app.peltalin;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorBatteryLevel;

public abstract class BatteryLevelMapping {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel;

    static {
        // The array is sized by values(), so every ordinal indexes it, and constants that are not
        // listed keep the default 0.
        int[] enumSwitchMapping = new int[PsCSDDoorBatteryLevel.values().length];
        // Each entry sits in its own try, so a constant missing from the loaded enum leaves only
        // its own slot at 0.
        try {
            enumSwitchMapping[PsCSDDoorBatteryLevel.GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            enumSwitchMapping[PsCSDDoorBatteryLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            enumSwitchMapping[PsCSDDoorBatteryLevel.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            enumSwitchMapping[PsCSDDoorBatteryLevel.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel = enumSwitchMapping;
    }
}
