/*
 * Declares a private constant holding the JSON member name data.
 */
package net.rensatix.platform.data.models.belnelix;

public final class PsProductPreferencesKt {
    private static final String FIELD_DATA = "data";
}
