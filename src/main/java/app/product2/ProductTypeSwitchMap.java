/*
 * Builds a table indexed by PsProductType ordinal mapping GPSBASIC to 1 and GPSLTE to 2; every
 * other ordinal keeps the default 0, as does a constant missing at run time, whose
 * NoSuchFieldError is caught.
 */
package app.product2;

import net.rensatix.platform.data.models.PsProductType;

/**
 * Switch table from PsProductType ordinals to case numbers.
 */
public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        int[] mapping = new int[PsProductType.values().length];
        try {
            mapping[PsProductType.GPSBASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PsProductType.GPSLTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = mapping;
    }
}
