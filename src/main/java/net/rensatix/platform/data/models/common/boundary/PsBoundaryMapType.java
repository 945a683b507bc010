/*
 * Names the two map display styles, each carrying the lower-case string returned by getValue.
 */
package net.rensatix.platform.data.models.common.boundary;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsBoundaryMapType {
    ROADMAP("roadmap"),
    SATELLITE("satellite");

    private static final EnumEntries<PsBoundaryMapType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Lower-case form of the constant name, e.g. "satellite" for SATELLITE, kept apart from
     * name().
     */
    private final String value;

    PsBoundaryMapType(final String value) {
        this.value = value;
    }

    public static EnumEntries<PsBoundaryMapType> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
