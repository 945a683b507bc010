/*
 * Lookup table indexed by SDTCorrectionType ordinal: VIBRATE maps to 1, TONE to 2, STATIC to 3,
 * and every other constant stays 0.
 */
package app.sdt.settings;

import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;

public abstract class CorrectionTypeMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType;

    static {
        int[] iArr = new int[SDTCorrectionType.values().length];
        // Each store is wrapped on its own, so if one constant is missing at runtime the
        // NoSuchFieldError leaves that slot at 0 and the others are still filled.
        try {
            iArr[SDTCorrectionType.VIBRATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SDTCorrectionType.TONE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SDTCorrectionType.STATIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType = iArr;
    }
}
