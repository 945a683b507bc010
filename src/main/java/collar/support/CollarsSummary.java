/*
 * Fence state built from a list of collars, with every derived flag computed once in the
 * constructor. It counts the collars and gathers those for which
 * shouldShowCollar2PairingInstructions is true. From that group it derives whether none or any
 * need the instructions, and whether all of them are LTE 1 collars. The list must hold only
 * PsLteCollar objects, or the casts fail.
 */
package collar.support;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class CollarsSummary implements FenceState {
    public final List collars;
    public final boolean allLte1Collars;
    public final boolean noneShowPairingInstructions;
    public final boolean anyShowPairingInstructions;
    public final ArrayList collarsWithPairingInstructions;
    public final boolean hasMultipleCollars;
    public final boolean isEmpty;

    public CollarsSummary(List collars) {
        this.collars = collars;
        // Example: with collars A (needs instructions, LTE 1), B (does not) and C (needs them, not
        // LTE 1), collarsWithPairingInstructions is [A, C]. That gives hasMultipleCollars true,
        // noneShowPairingInstructions false, anyShowPairingInstructions true and allLte1Collars
        // false.
        this.isEmpty = collars.isEmpty();
        this.hasMultipleCollars = collars.size() > 1;

        ArrayList collarsWithPairingInstructions = new ArrayList();
        for (Object collar : this.collars) {
            if (((PsLteCollar) collar).shouldShowCollar2PairingInstructions()) {
                collarsWithPairingInstructions.add(collar);
            }
        }
        this.collarsWithPairingInstructions = collarsWithPairingInstructions;

        // true when no collar needs the pairing instructions
        boolean noneShow = true;
        for (Object collar : this.collars) {
            if (((PsLteCollar) collar).shouldShowCollar2PairingInstructions()) {
                noneShow = false;
                break;
            }
        }
        this.noneShowPairingInstructions = noneShow;
        // Computed from the gathered list, whereas noneShow re-asks each collar. Both rest on the
        // same predicate.
        this.anyShowPairingInstructions = !this.collarsWithPairingInstructions.isEmpty();

        // true when every collar needing instructions is an LTE 1 collar
        boolean allLte1 = true;
        for (Object collar : this.collarsWithPairingInstructions) {
            if (!((PsLteCollar) collar).isLte1Collar()) {
                allLte1 = false;
                break;
            }
        }
        // When no collar needs instructions, including an empty list, the loop runs zero times and
        // allLte1Collars stays true.
        this.allLte1Collars = allLte1;
    }
}
