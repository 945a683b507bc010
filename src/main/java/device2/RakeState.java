/*
 * Lists rake and device states, each carrying an int code fixed at construction and read through
 * getCode, while toString gives the constant's name. The static initializer creates a
 * ProvisioningStateParser companion, whose fromString maps a name back to a constant, and the
 * entries list.
 */
package device2;

import kotlin.enums.EnumEntries;

import app.util3.CollectionsHelper;

public enum RakeState {
    RAKE_STOPPED(2130903061),
    RAKE_NOW(2130903057),
    RAKE_BUTTON_DETECTED(2130903054),
    RAKE_FINISHED(2130903056),
    RAKE_PAUSED_MANUAL(2130903059),
    RAKE_PAUSED_MOTOR_CURRENT(2130903060),
    RAKE_PAUSED_CAT_ENTERED_BOX(2130903058),
    RAKE_COUNTER_RESET(2130903055),
    CAT_IN_BOX(2130903048),
    ERROR_SENSOR_BLOCKED(2130903050),
    /**
     * Both fatal motor errors carry the same code, so a code alone does not identify a single
     * constant.
     */
    FATAL_ERROR_MOTOR_SAFETY(2130903051),
    FATAL_ERROR_MOTOR_OVERCURRENT(2130903051);
    
    public static final ProvisioningStateParser Companion;
    
    private static final EnumEntries entries;
    private final int code;

    static {
        Companion = new ProvisioningStateParser();
        entries = CollectionsHelper.createEnumEntries(values());
    }

    private RakeState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return name();
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
