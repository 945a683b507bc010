/*
 * Maps collar type ordinals to switch case numbers: BLUE_LIPSTICK_COLLAR gets 1, and every other
 * type stays 0.
 */
package app.collar3;

import net.rensatix.platform.data.models.PsCollarType;

/**
 * Switch lookup table for {@link PsCollarType} values.
 */
public abstract class CollarTypeSwitchMap {

    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsCollarType;

    static {
        int[] map = new int[PsCollarType.values().length];
        try {
            map[PsCollarType.BLUE_LIPSTICK_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$net$rensatix$platform$data$models$PsCollarType = map;
    }
}
