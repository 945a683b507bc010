/*
 * Holds the JSON field names "activationStatus" and "data" as private constants.
 */
package net.rensatix.platform.data.models.lte;

public final class PsLteMqttActivationStatusResponseKt {

    private static final String FIELD_ACTIVATION_STATUS = "activationStatus";
    private static final String FIELD_DATA = "data";

}
