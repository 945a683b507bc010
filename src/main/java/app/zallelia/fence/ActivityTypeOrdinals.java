/*
 * Builds a lookup table from PsGpsbActivityType ordinals to case numbers: Tests maps to 1,
 * Corrections to 2, and every other type stays at 0.
 */
package app.zallelia.fence;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;

public abstract class ActivityTypeOrdinals {
    // Maps each activity type ordinal to its switch case index
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$gpsb$PsGpsbActivityType;

    static {
        int[] iArr = new int[PsGpsbActivityType.values().length];
        // Each entry is filled in its own try, and NoSuchFieldError is ignored, so the class still
        // loads if a constant is absent at runtime; that constant's slot then stays 0.
        try {
            iArr[PsGpsbActivityType.Tests.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PsGpsbActivityType.Corrections.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$gpsb$PsGpsbActivityType = iArr;
    }
}
