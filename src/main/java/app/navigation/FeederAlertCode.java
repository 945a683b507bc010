/*
 * Enum of feeder alerts, each tied to one fixed int code read through getCode; getEntries returns
 * the entries built once from values().
 */
package app.navigation;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum FeederAlertCode {
    FEED_DONE_MANUAL_APP(2130903065),
    FEED_DONE_MANUAL_BUTTON(2130903064),
    FEED_DONE_SCHEDULE(2130903066),
    HOPPER_EMPTY(2130903068),
    HOPPER_LOW(2130903069),
    FEED_ERROR_MOTOR_CURRENT(2130903070),
    /**
     * Shares its code with FEED_ERROR_MOTOR_CURRENT, so looking up a constant by its code cannot
     * tell these two apart.
     */
    MOTOR_SWITCH_ERROR(2130903070);
    
    private static final EnumEntries entries = CollectionsHelper.createEnumEntries(values());
    private final int code;

    private FeederAlertCode(int i) {
        this.code = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getCode() {
        return this.code;
    }
}
