/*
 * Lists three repeat presets, each holding a string resource id in specialText; getEntries returns
 * them in declaration order.
 */
package app.schedule.ui;

import app.util3.CommonUtils;

public enum RepeatPreset {
    EVERYDAY(2131952081),
    WEEKDAYS(2131952092),
    WEEKENDS(2131952093);

    public static final kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;

    }

    private static final kotlin.enums.EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
    public final int specialText;

    private RepeatPreset(int specialText) {
        this.specialText = specialText;
    }

}
