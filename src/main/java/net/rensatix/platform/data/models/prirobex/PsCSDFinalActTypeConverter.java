/*
 * Stores final acts by constant name and rebuilds them by scanning the constants.
 */
package net.rensatix.platform.data.models.prirobex;

import java.util.Objects;

public final class PsCSDFinalActTypeConverter {

    public final String fromFinalAct(final PsCSDFinalAct finalAct) {
        return finalAct != null ? finalAct.name() : null;
    }

    public final PsCSDFinalAct toFinalAct(final String value) {
        // Works like valueOf but returns null instead of throwing for null or an unmatched name,
        // e.g. "locked" in lower case.
        for (PsCSDFinalAct finalAct : PsCSDFinalAct.values()) {
            if (Objects.equals(finalAct.name(), value)) return finalAct;
        }
        return null;
    }
}
