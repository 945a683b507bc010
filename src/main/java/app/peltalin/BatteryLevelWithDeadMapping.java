/*
 * Builds the same ordinal-to-case table as BatteryLevelMapping, with DEAD added as case 5, so the
 * five listed levels map to 1 through 5 and any other constant stays 0.
 */
package app.peltalin;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorBatteryLevel;

public abstract class BatteryLevelWithDeadMapping {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel;

    static {
        int[] enumSwitchMapping = new int[PsCSDDoorBatteryLevel.values().length];
        // NoSuchFieldError is caught per entry, so if a constant is absent from the loaded enum
        // that entry is skipped and the rest still fill.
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
        // DEAD is the one entry BatteryLevelMapping lacks, and there it maps to 0.
        try {
            enumSwitchMapping[PsCSDDoorBatteryLevel.DEAD.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel = enumSwitchMapping;
    }
}
