/*
 * Builds a table indexed by PsProductType ordinal: PELVETEC, GPSLTE_COLLAR and GPSLTE_2_COLLAR map
 * to 1, 2 and 3, and every other constant maps to 0.
 */
package app.schedule.ui;

import net.rensatix.platform.data.models.PsProductType;

public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        // Sized by values().length so every ordinal is a valid index; each assignment's own try
        // keeps a missing constant from stopping the rest.
        int[] is = new int[PsProductType.values().length];
        try {
            is[PsProductType.PELVETEC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PsProductType.GPSLTE_COLLAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PsProductType.GPSLTE_2_COLLAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = is;
    }
}
