/*
 * Holds the JSON field names "data" and "meta" as private constants.
 */
package net.rensatix.platform.data.models.lte;

public final class PsLteMqttUsersInProximityResponseKt {

    private static final String FIELD_NAME_DATA = "data";
    private static final String FIELD_NAME_META = "meta";

}
