/*
 * Each slot is indexed by ordinal: LTE_COLLAR holds 1, LTE_2_COLLAR holds 2, and any other
 * constant stays 0.
 */
package app.onboarding2;

import net.rensatix.platform.data.models.lte.PsLteCollarType;

// Maps collar type ordinals to switch case labels.
public abstract class LteCollarTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$lte$PsLteCollarType;

    static {
        int[] mapping = new int[PsLteCollarType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError; catching it leaves
        // that slot at 0 instead of failing class initialization.
        try {
            mapping[PsLteCollarType.LTE_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PsLteCollarType.LTE_2_COLLAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$net$rensatix$platform$data$models$lte$PsLteCollarType = mapping;
    }
}
