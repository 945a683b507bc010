/*
 * Immutable wrapper around one PsAlexaAccessTokenResult, whose field is mapped to the JSON key
 * "data".
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PsAlexaAccessTokenResultResponse {

    @SerializedName("data")
    private final PsAlexaAccessTokenResult data;

    public PsAlexaAccessTokenResultResponse(PsAlexaAccessTokenResult psAlexaAccessTokenResult) {
        // Throws when given null, so instances built through this constructor always hold a
        // result.
        Intrinsics.checkNotNullParameter(psAlexaAccessTokenResult, "data");
        this.data = psAlexaAccessTokenResult;
    }

    public final PsAlexaAccessTokenResult getData() {
        return this.data;
    }
}
