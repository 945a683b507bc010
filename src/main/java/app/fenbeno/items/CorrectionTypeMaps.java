/*
 * Builds two tables for switch statements: one maps ConnectionStrength ordinals to cases 1 to 3,
 * the other maps SDTCorrectionType ordinals to cases 1 to 3. A constant missing from the runtime
 * enum is skipped by its own try, and any unassigned ordinal stays 0.
 */
package app.fenbeno.items;

import signal.ConnectionStrength;

import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;

/**
 * Ordinal lookup tables used by switches over {@link ConnectionStrength} and {@link SDTCorrectionType}.
 */
public abstract class CorrectionTypeMaps {
    public static final int[] $SwitchMap$app$correction$CorrectionStrength;
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType;

    static {
        int[] strengths = new int[ConnectionStrength.values().length];
        try {
            // Example: STRONG maps to 1, MEDIUM to 2 and WEAK to 3.
            strengths[ConnectionStrength.STRONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            strengths[ConnectionStrength.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            strengths[ConnectionStrength.WEAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$correction$CorrectionStrength = strengths;
        int[] types = new int[SDTCorrectionType.values().length];
        try {
            // Likewise, STATIC maps to 1, TONE to 2 and VIBRATE to 3.
            types[SDTCorrectionType.STATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[SDTCorrectionType.TONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[SDTCorrectionType.VIBRATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$fenbeno$SDTCorrectionType = types;
    }
}
