package net.rensatix.platform.data.models.pet;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

/**
 * Constant names differ from their wire values, e.g. FOB_KEY maps to "RENSATIX_KEY"; match on
 * getValue, not name().
 */
public enum PsPetTechnology {
    FOB_KEY("RENSATIX_KEY"),
    MICROCHIP("MICROCHIP"),
    GPSB_COLLAR("GPS_BASIC_COLLAR");

    private static final EnumEntries $ENTRIES = CommonUtils.createEnumEntries(values());
    private final String value;

    PsPetTechnology(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
