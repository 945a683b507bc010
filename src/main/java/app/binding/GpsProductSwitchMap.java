/*
 * Builds, once at class load, an int table indexed by PsProductType ordinal that numbers five GPS
 * types 1 to 5, from GPSLTE_2_COLLAR as 1 to GPSBASIC as 5; every other ordinal stays 0.
 */
package app.binding;

import net.rensatix.platform.data.models.PsProductType;

// Ordinal lookup table for switches over the GPS product types
public abstract class GpsProductSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        int[] map = new int[PsProductType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so only its slot
        // keeps 0.
        try {
            map[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_2_BASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE_COLLAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSLTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsProductType.GPSBASIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = map;
    }
}
