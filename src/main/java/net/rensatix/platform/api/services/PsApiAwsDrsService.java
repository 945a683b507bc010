/*
 * Two Retrofit calls share the {thingName}/status path: GET reads a product's status and DELETE
 * deregisters it, with productId filling the thingName segment in both.
 */
package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.amazonDrs.PsAwsDrsStatus;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PsApiAwsDrsService {
    @GET("{thingName}/status")
    Observable<PsAwsDrsStatus> getDrsStatusForProduct(@Path("thingName") String productId);

    @DELETE("{thingName}/status")
    Observable<PsWebServiceResult> deregisterProductFromDrs(@Path("thingName") String productId);
}
