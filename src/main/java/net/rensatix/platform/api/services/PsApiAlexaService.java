/*
 * Retrofit interface for linking an account and querying device status; every method returns a
 * Single, so each subscription yields one parsed response or an error.
 */
package net.rensatix.platform.api.services;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaAccessTokenResultResponse;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaDeviceStatusResponse;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResultResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PsApiAlexaService {

    /**
     * Both arguments are sent as query parameters, and no request body is declared.
     */
    @POST("access-token")
    Single<PsAlexaAccessTokenResultResponse> postAccessToken(
            @Query("code") String code,
            @Query("grant_type") String grantType);

    /**
     * The country argument is sent under the query key state.
     */
    @GET("alexa/url")
    Single<PsAlexaUrlsResultResponse> getUrl(@Query("state") String country);

    @DELETE("account-link")
    Single<PsWebServiceResult> unlinkAccount();

    /**
     * productId fills the {thingName} path segment.
     */
    @GET("device-status/{thingName}")
    Single<PsAlexaDeviceStatusResponse> getDeviceStatus(@Path("thingName") String productId);
}
