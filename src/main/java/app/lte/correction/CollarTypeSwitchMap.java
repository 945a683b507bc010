/*
 * Builds a lookup from each PsLteCollarInstructionsType ordinal to a case number for use by switch
 * statements: 1 to 3 for the three named collar types and 0 for any other constant. Each store is
 * guarded, so a constant missing at run time leaves its slot at 0 instead of failing class
 * initialisation.
 */
package app.lte.correction;

import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType;

public abstract class CollarTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$lte$PsLteCollarInstructionsType;

    static {
        int[] iArr = new int[PsLteCollarInstructionsType.values().length];
        try {
            iArr[PsLteCollarInstructionsType.LTE_1_LEGACY_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PsLteCollarInstructionsType.LTE_1_COLLAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PsLteCollarInstructionsType.LTE_2_COLLAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$net$rensatix$platform$data$models$lte$PsLteCollarInstructionsType = iArr;
    }
}
