/*
 * Declares private constants holding the JSON member names preferences and data.
 */
package net.rensatix.platform.data.models.belnelix;

public final class PsProductUpdatePreferenceKt {
    private static final String FIELD_PREFERENCES = "preferences";

    private static final String FIELD_DATA = "data";
}
