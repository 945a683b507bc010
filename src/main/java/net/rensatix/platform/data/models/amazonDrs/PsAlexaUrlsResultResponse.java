/*
 * Immutable wrapper around one PsAlexaUrlsResult, whose field is mapped to the JSON key "data".
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PsAlexaUrlsResultResponse {

    @SerializedName("data")
    private final PsAlexaUrlsResult data;

    public PsAlexaUrlsResultResponse(PsAlexaUrlsResult psAlexaUrlsResult) {
        // Throws when given null, so instances built through this constructor always hold a
        // result.
        Intrinsics.checkNotNullParameter(psAlexaUrlsResult, "data");
        this.data = psAlexaUrlsResult;
    }

    public final PsAlexaUrlsResult getData() {
        return this.data;
    }
}
