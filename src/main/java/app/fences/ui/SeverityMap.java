/*
 * Lookup table from MessageSeverity ordinals to the case numbers 1 to 3 used by AlertsAdapter's
 * switch. Ordinals not listed stay 0. Each assignment catches NoSuchFieldError, so a missing
 * constant leaves its slot at 0.
 */
package app.fences.ui;

import app.fence.search.MessageSeverity;

public abstract class SeverityMap {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MessageSeverity.values().length];
        try {
            iArr[MessageSeverity.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageSeverity.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MessageSeverity.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
