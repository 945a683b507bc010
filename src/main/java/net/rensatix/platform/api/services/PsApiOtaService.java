/*
 * Checks for firmware upgrades and starts them for one product, addressed by product type and
 * thing name. Both calls use the same version path: GET reads the version state, and PATCH with no
 * body starts the upgrade.
 */
package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface PsApiOtaService {

    @GET("{productType}/{thingName}/version")
    Single<PsVersionStateResponse> checkAvailableUpgrades(@Path("productType") String productType, @Path("thingName") String thingName);

    @PATCH("{productType}/{thingName}/version")
    Single<PsWebServiceResult> initiatePup(@Path("productType") String productType, @Path("thingName") String thingName);

}
