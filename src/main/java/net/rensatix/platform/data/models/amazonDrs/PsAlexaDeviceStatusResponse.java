/*
 * Immutable wrapper around one PsAlexaDeviceStatus, whose field is mapped to the JSON key "data".
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PsAlexaDeviceStatusResponse {

    @SerializedName("data")
    private final PsAlexaDeviceStatus data;

    public PsAlexaDeviceStatusResponse(PsAlexaDeviceStatus psAlexaDeviceStatus) {
        // Throws when given null, so instances built through this constructor always hold a
        // status.
        Intrinsics.checkNotNullParameter(psAlexaDeviceStatus, "data");
        this.data = psAlexaDeviceStatus;
    }

    public final PsAlexaDeviceStatus getData() {
        return this.data;
    }
}
