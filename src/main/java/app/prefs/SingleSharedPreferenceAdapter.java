package app.prefs;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;

/**
 * Column converter for a fence's map type, stored as the type's value.
 */
public final class SingleSharedPreferenceAdapter {
    /** The map type a stored value names; null for a NULL column. */
    public final PsBoundaryMapType findBoundaryMapType(String value) {
        if (value == null) {
            return null;
        }
        for (PsBoundaryMapType type : PsBoundaryMapType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
}
