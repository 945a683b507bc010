/*
 * Maps each PsCollarType ordinal to a switch case number: BLUE_LIPSTICK_COLLAR gets 1 and every
 * other constant gets 0.
 */
package gpsb.addpet;

import net.rensatix.platform.data.models.PsCollarType;

public abstract class CollarTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsCollarType;

    static {
        int[] iArr = new int[PsCollarType.values().length];
        // Catching NoSuchFieldError keeps every slot at 0, rather than failing class
        // initialization, when BLUE_LIPSTICK_COLLAR is missing at runtime.
        try {
            iArr[PsCollarType.BLUE_LIPSTICK_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$net$rensatix$platform$data$models$PsCollarType = iArr;
    }
}
