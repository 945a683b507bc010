/*
 * Holds two private JSON field name constants, data and entityId, and nothing else.
 */
package net.rensatix.platform.data.models.gpsb;

public final class PsGpsbProductPreferencesKt {

    private static final String FIELD_DATA = "data";
    private static final String FIELD_ENTITY_ID = "entityId";
}
