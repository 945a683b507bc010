/*
 * Holds the JSON keys for product preferences: friendly name and time zone, stored under "tz".
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDProductPreferencesKt {

    private static final String FIELD_FRIENDLY_NAME = "friendlyName";

    private static final String FIELD_TIMEZONE = "tz";
}
