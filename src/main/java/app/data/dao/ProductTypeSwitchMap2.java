/*
 * Assigns each PsProductType constant a fixed case number from 1 to 12, stored at the constant's
 * ordinal. A switch can then branch on these numbers instead of on ordinals, which move when the
 * enum is reordered. Any slot not set stays 0.
 */
package app.data.dao;

import net.rensatix.platform.data.models.PsProductType;

// Ordinal lookup table used by switches over PsProductType.
public abstract class ProductTypeSwitchMap2 {
    /**
     * The table is sized from values() at class load, so it has one slot per constant present at
     * run time; for example, the slot at GPSLTE's ordinal holds 1 and UNKNOWN's holds 12.
     */
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType = new int[PsProductType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded enum throws a
        // NoSuchFieldError that is swallowed; that slot stays 0 while the other slots are still
        // filled.
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.GPSLTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.GPSLTE_COLLAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.GPSLTE_2_BASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.GPSBASIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.TORSAVO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.BELNELIX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.FENBENO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.PRISANO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.SELRETRA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.PELVETEC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$rensatix$platform$data$models$PsProductType[PsProductType.UNKNOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
