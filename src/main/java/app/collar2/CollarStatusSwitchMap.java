/*
 * Lookup table that turns each PsCollarState.Activated.Status constant into a fixed case number,
 * so a switch can branch on that number. The array has one slot per enum value and is indexed by
 * ordinal. The listed constants get 1 to 7 in order, and any other slot stays 0.
 */
package app.collar2;

import net.rensatix.platform.data.models.lte.PsCollarState;

public abstract class CollarStatusSwitchMap  {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status;

    static {
        int[] map = new int[PsCollarState.Activated.Status.values().length];
        // Each assignment sits in its own try, so a constant that is absent when the class loads
        // (NoSuchFieldError) is skipped and the rest are still mapped.
        try {
            map[PsCollarState.Activated.Status.LostDogModeActiveAndEscaped.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.LostDogModeActive.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.InFence.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.NoFence.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.LeftTheFence.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.FenceError.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PsCollarState.Activated.Status.FindingLocation.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$rensatix$platform$data$models$lte$PsCollarState$Activated$Status = map;
    }
}
