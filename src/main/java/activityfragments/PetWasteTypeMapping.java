/*
 * Builds a table indexed by PsScf3PetWasteType ordinal that gives Poop 1, Pee 2 and any other
 * constant 0, so a switch can use these numbers; a NoSuchFieldError for an absent constant is
 * caught, leaving that slot 0.
 */
package activityfragments;

import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;

public abstract class PetWasteTypeMapping {
    public static final int[] $SwitchMap$net$rensatix$platform$data$models$torsavo$PsScf3PetWasteType;

    static {
        int[] mapping = new int[PsScf3PetWasteType.values().length];
        try {
            mapping[PsScf3PetWasteType.Poop.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PsScf3PetWasteType.Pee.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$net$rensatix$platform$data$models$torsavo$PsScf3PetWasteType = mapping;
    }
}
