/*
 * Converts door modes to their string values and back.
 */
package net.rensatix.platform.data.models.prirobex;

import java.util.Objects;

public final class PsCSDDoorModeConverter {

    public final String fromDoorMode(final PsCSDDoorMode doorMode) {
        return doorMode != null ? doorMode.getValue() : null;
    }

    public final PsCSDDoorMode toDoorMode(final String value) {
        // Linear scan comparing each mode's getValue; an unmatched string returns null, and if two
        // modes share a value the first declared wins.
        for (final PsCSDDoorMode doorMode : PsCSDDoorMode.values()) {
            if (Objects.equals(doorMode.getValue(), value)) return doorMode;
        }
        return null;
    }
}
