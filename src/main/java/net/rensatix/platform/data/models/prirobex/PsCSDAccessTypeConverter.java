/*
 * Stores access settings as ints and rebuilds them by comparing the int against each constant's
 * value in turn.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDAccessTypeConverter {

    public final int fromPsCSDAccessType(final PsCSDAccess value) {
        // Requires a non-null value; null throws NullPointerException.
        return value.getValue();
    }

    public final PsCSDAccess toPsCSDAccessType(final int value) {
        if (value == PsCSDAccess.NO_ACCESS.getValue()) {
            return PsCSDAccess.NO_ACCESS;
        } else if (value == PsCSDAccess.IN_ONLY.getValue()) {
            return PsCSDAccess.IN_ONLY;
        } else if (value == PsCSDAccess.OUT_ONLY.getValue()) {
            return PsCSDAccess.OUT_ONLY;
        } else {
            // Any int matching none of the three checks above, whatever its value, becomes
            // FULL_ACCESS.
            return PsCSDAccess.FULL_ACCESS;
        }
    }
}
