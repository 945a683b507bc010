/*
 * Extension helpers for PsLteLocation, holding JSON field and type names as private constants and
 * a function that builds a navigation URI from the location's coordinates.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class PsLteLocationKt {

    private static final String FIELD_TIMESTAMP = "timestamp";
    private static final String FIELD_TYPE = "type";

    private static final String TYPE_BLE = "ble";
    private static final String TYPE_LTE = "lte";

    /**
     * Joins the coordinates with a comma, so a latitude of 51.5 and a longitude of -0.12 give
     * google.navigation:q=51.5,-0.12.
     */
    public static final Uri toGoogleMapsDirection(PsLteLocation psLteLocation) {
        Intrinsics.checkNotNullParameter(psLteLocation, "<this>");

        return Uri.parse("google.navigation:q=" + psLteLocation.getLat() + "," + psLteLocation.getLng());
    }
}
