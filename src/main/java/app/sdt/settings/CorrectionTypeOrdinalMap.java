/*
 * Second lookup table over SDTCorrectionType ordinals, with a different order: TONE maps to 1,
 * STATIC to 2, VIBRATE to 3, and any other constant stays 0.
 */
package app.sdt.settings;

import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;

public abstract class CorrectionTypeOrdinalMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType;

    static {
        int[] iArr = new int[SDTCorrectionType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught, so its slot keeps the
        // default 0.
        try {
            iArr[SDTCorrectionType.TONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SDTCorrectionType.STATIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SDTCorrectionType.VIBRATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType = iArr;
    }
}
