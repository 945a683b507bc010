/*
 * Cellular signal-strength grades plus a Ble entry, each with a nullable text resource id and an
 * icon resource id. Every grade has its own icon. Unknown is the only entry without text, so
 * callers must handle a null text id.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteSignalStrength {
    Ble(2131953190, 2131230916),
    Strong(2131953205, 2131231038),
    Good(2131953203, 2131231036),
    Fair(2131953202, 2131231035),
    Poor(2131953204, 2131231037),
    Unknown(null, 2131231039);

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    private final int iconRes;
    /**
     * Boxed so that Unknown can hold null.
     */
    private final Integer textRes;

    PsLteSignalStrength(Integer textRes, int iconRes) {
        this.textRes = textRes;
        this.iconRes = iconRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final Integer getTextRes() {
        return textRes;
    }
}
