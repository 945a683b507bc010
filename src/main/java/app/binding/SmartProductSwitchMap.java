/*
 * Builds, once at class load, a table indexed by PsProductType ordinal that numbers ten constants
 * 1 to 10 starting with TORSAVO, leaving every other ordinal at 0.
 */
package app.binding;

import net.rensatix.platform.data.models.PsProductType;

// Ordinal lookup table for switches over PsProductType
public abstract class SmartProductSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        // Sized by values(), so any ordinal of the enum is a valid index.
        int[] map = new int[PsProductType.values().length];
        try {
            // TORSAVO takes 1 and shifts BELNELIX to 2 and SELRETRA to 3, whereas
            // ProductAndModeSwitchMaps gives those two 1 and 2; from FENBENO at 4 onward the
            // numbers agree.
            map[PsProductType.TORSAVO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.BELNELIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.SELRETRA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.FENBENO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.PRISANO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSBASIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_COLLAR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_2_BASE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = map;
    }
}
