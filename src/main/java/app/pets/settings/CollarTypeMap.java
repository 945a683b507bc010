/*
 * Maps each PsCollarType ordinal to a switch-case number: BLUE_LIPSTICK_COLLAR gets 1 and every
 * other constant 0; the constant is skipped if it is absent when the class loads.
 */
package app.pets.settings;

import net.rensatix.platform.data.models.PsCollarType;

public abstract class CollarTypeMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsCollarType;

    static {
        int[] map = new int[PsCollarType.values().length];
        try {
            map[PsCollarType.BLUE_LIPSTICK_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent from the enum at runtime
        }
        $SwitchMap$net$rensatix$platform$data$models$PsCollarType = map;
    }
}
