/*
 * Lists the door activity event codes; each constant's getValue string equals its own name, so
 * either can be matched against incoming text.
 */
package net.rensatix.platform.data.models.prirobex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsCSDDoorActivityType {
    /**
     * The constants cover pet passages, app overrides, schedule starts, a stuck flap, final-act
     * state, battery thresholds, and mode changes split by user or cloud origin.
     */
    PET_EXITED("PET_EXITED"),
    PET_ENTERED("PET_ENTERED"),
    OVERRIDE_APP("OVERRIDE_APP"),
    SCHEDULE_STARTED("SCHEDULE_STARTED"),
    ERROR_FLAP_STUCK("ERROR_FLAP_STUCK"),
    ENTERED_FINAL_ACT_STATE("ENTERED_FINAL_ACT_STATE"),
    BATTERY_LEVEL_THRESHOLD("BATTERY_LEVEL_THRESHOLD"),
    USER_MODE_CHANGE_SMART("USER_MODE_CHANGE_SMART"),
    USER_MODE_CHANGE_LOCKED("USER_MODE_CHANGE_LOCKED"),
    USER_MODE_CHANGE_UNLOCKED("USER_MODE_CHANGE_UNLOCKED"),
    CLOUD_MODE_CHANGE_SMART("CLOUD_MODE_CHANGE_SMART"),
    CLOUD_MODE_CHANGE_LOCKED("CLOUD_MODE_CHANGE_LOCKED"),
    CLOUD_MODE_CHANGE_UNLOCKED("CLOUD_MODE_CHANGE_UNLOCKED");

    private static final EnumEntries<PsCSDDoorActivityType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Kept apart from name(), so renaming a constant need not change the text it is matched
     * against.
     */
    private final String value;

    PsCSDDoorActivityType(final String value) {
        this.value = value;
    }

    public static EnumEntries<PsCSDDoorActivityType> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
