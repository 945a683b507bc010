/*
 * Builds three lookup tables, for door access modes, door battery levels and door activity types,
 * each indexed by an enum constant's ordinal and holding a case number starting at 1. Code can
 * index a table with a constant's ordinal and switch on the number it gets back. All three tables
 * are filled once in the static initializer, before any field can be read, and a constant not
 * listed below reads as 0.
 */
package app.activity.feed;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityType;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorBatteryLevel;

public abstract class DoorEnumMappings {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDAccess;
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel;
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorActivityType;

    static {
        // Sized from values() so every ordinal has a slot, even for constants not named below;
        // those keep 0 and so match none of the numbered cases.
        int[] accessMap = new int[PsCSDAccess.values().length];
        try {
            // Each assignment has its own catch, so if the enum loaded at run time lacks this
            // constant, the NoSuchFieldError skips only this entry and the remaining ones are
            // still filled.
            accessMap[PsCSDAccess.NO_ACCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accessMap[PsCSDAccess.IN_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accessMap[PsCSDAccess.OUT_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            accessMap[PsCSDAccess.FULL_ACCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDAccess = accessMap;
        // Only LOW and CRITICAL get numbers; every other battery level maps to 0.
        int[] batteryLevelMap = new int[PsCSDDoorBatteryLevel.values().length];
        try {
            batteryLevelMap[PsCSDDoorBatteryLevel.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            batteryLevelMap[PsCSDDoorBatteryLevel.CRITICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel = batteryLevelMap;
        // Thirteen activity types get the numbers 1 through 13 in the order below; any other type
        // stays 0.
        int[] activityTypeMap = new int[PsCSDDoorActivityType.values().length];
        try {
            activityTypeMap[PsCSDDoorActivityType.SCHEDULE_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.OVERRIDE_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.PET_ENTERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.PET_EXITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.ENTERED_FINAL_ACT_STATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.BATTERY_LEVEL_THRESHOLD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.ERROR_FLAP_STUCK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.USER_MODE_CHANGE_SMART.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.CLOUD_MODE_CHANGE_SMART.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.USER_MODE_CHANGE_LOCKED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.CLOUD_MODE_CHANGE_LOCKED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.USER_MODE_CHANGE_UNLOCKED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            activityTypeMap[PsCSDDoorActivityType.CLOUD_MODE_CHANGE_UNLOCKED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorActivityType = activityTypeMap;
    }
}
