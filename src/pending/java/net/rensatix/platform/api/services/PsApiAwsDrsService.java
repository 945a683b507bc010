package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.x_2;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.amazonDrs.PsAwsDrsStatus;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PsApiAwsDrsService {
    /**
     * Both calls use the same path, so the HTTP method alone decides between reading the status
     * and deregistering.
     */
    @GET("{thingName}/status")
    x_2<PsAwsDrsStatus> getDrsStatusForProduct(@Path("thingName") String productId);

    @DELETE("{thingName}/status")
    x_2<PsWebServiceResult> deregisterProductFromDrs(@Path("thingName") String productId);
}
