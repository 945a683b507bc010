/*
 * Lists the GPS signal-strength grades, each carrying a nullable text resource id and a required
 * icon resource id for display. Good, Fair and Poor share one icon and differ only in text, while
 * Unknown has no text and its own icon.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

public enum PsLteGpsSignalStrength {
    Good(2131953196, 2131230991),
    Fair(2131953195, 2131230991),
    Poor(2131953197, 2131230991),
    Unknown(null, 2131230990);

    /**
     * Built once from values(), so the entries keep declaration order: Good, Fair, Poor, Unknown.
     */
    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());

    private final int iconRes;
    /**
     * Boxed so that Unknown can hold null; callers must check for null before resolving a string.
     */
    private final Integer textRes;

    PsLteGpsSignalStrength(Integer textRes, int iconRes) {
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
