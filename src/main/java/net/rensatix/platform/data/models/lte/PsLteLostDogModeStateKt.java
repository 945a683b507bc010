/*
 * Holds the JSON field name "state" as a private constant.
 */
package net.rensatix.platform.data.models.lte;

public final class PsLteLostDogModeStateKt {

    private static final String FIELD_STATE = "state";

}
