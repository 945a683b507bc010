/*
 * Maps each PsProductType ordinal to a switch case number: GPSLTE_2_BASE gets 1 and every other
 * constant gets 0.
 */
package app.cradle.state;

import net.rensatix.platform.data.models.PsProductType;

public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$PsProductType;

    static {
        int[] iArr = new int[PsProductType.values().length];
        // Catching NoSuchFieldError leaves every slot at 0, rather than failing class
        // initialization, when GPSLTE_2_BASE is absent at runtime.
        try {
            iArr[PsProductType.GPSLTE_2_BASE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$net$rensatix$platform$data$models$PsProductType = iArr;
    }
}
