/*
 * Retrofit interface for GPS LTE collars and cradles, their fences, notification preferences,
 * ephemeris data and subscription emails. Completable methods discard any response body and only
 * signal success or failure; Single methods emit one parsed response.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinateResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarListResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteCradleResponse;
import net.rensatix.platform.data.models.lte.PsLteEphemerisResponse;
import net.rensatix.platform.data.models.lte.PsWelraLixResponse;
import net.rensatix.platform.data.models.lte.PsLteFencesListResponse;
import net.rensatix.platform.data.models.lte.PsLteHasLicenseResponse;
import net.rensatix.platform.data.models.lte.PsLteLostDogModeChangeRequestResponse;
import net.rensatix.platform.data.models.lte.PsResendEmailForSubscriptionsResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PsApiGpsLteService {

    @PATCH("preferences/product/{productType}/{thingName}")
    Completable saveFriendlyName(@Path("thingName") String thingName, @Body JsonObject friendlyName, @Path("productType") String productType);

    /**
     * Sends DELETE for the collar at thingName; the cradle counterpart is removeCradle below.
     */
    @DELETE("gpslte/product/collars/{thingName}")
    Completable velnoNix(@Path("thingName") String thingName);

    @DELETE("gpslte/product/cradles/{thingName}")
    Completable removeCradle(@Path("thingName") String thingName);

    @GET("gpslte/product/collars")
    Single<PsLteCollarListResponse> getLteCollarsList();

    @GET("gpslte/product/cradles")
    Single<PsLteCradleListResponse> getLteCradlesList();

    @GET("gpslte/product/collars/{thingName}")
    Single<PsLteCollarResponse> getLteCollarByThingName(@Path("thingName") String thingName);

    @GET("gpslte/product/cradles/{thingName}")
    Single<PsLteCradleResponse> getLteCradleByThingName(@Path("thingName") String thingName);

    /**
     * Creation posts to the collection path, while the update and delete calls below address a
     * fence by fenceId.
     */
    @POST("gpslte/product/fences")
    Single<PsWelraLixResponse> createFence(@Body JsonObject fence);

    /**
     * PUT sends the whole fence body, while updateFenceName below sends a PATCH to the same path.
     */
    @PUT("gpslte/product/fences/{fenceId}")
    Single<PsWelraLixResponse> updateFence(@Path("fenceId") String fenceId, @Body JsonObject fence);

    @PATCH("gpslte/product/fences/{fenceId}")
    Single<PsWelraLixResponse> updateFenceName(@Path("fenceId") String fenceId, @Body JsonObject fence);

    @DELETE("gpslte/product/fences/{fenceId}")
    Completable removeFence(@Path("fenceId") String fenceId);

    @GET("gpslte/product/fences")
    Single<PsLteFencesListResponse> getLteFencesList();

    /**
     * The product-type segment is fixed in this path and in the cradle call below, unlike
     * saveFriendlyName, which takes productType as an argument.
     */
    @PATCH("preferences/user/product/wirelessfence_1_gpsltecollar/{thingName}")
    Completable saveCollarNotifications(@Path("thingName") String thingName, @Body JsonObject body);

    @PATCH("preferences/user/product/wirelessfence_1_gpsltecradle/{thingName}")
    Completable saveCradleNotifications(@Path("thingName") String thingName, @Body JsonObject body);

    /**
     * The request body goes in a POST, and the reply is parsed as PsBoundaryCoordinateResponse.
     */
    @POST("gpslte/product/fences/safestart-altitude")
    Single<PsBoundaryCoordinateResponse> getSafeStartData(@Body JsonObject probeLicenseRequest);

    @GET("gnss/ephemeris")
    Single<PsLteEphemerisResponse> getEphemerisData();

    /**
     * Reads the license state for one device, keyed by thingName in the lte/license path.
     */
    @GET("lte/license/{thingName}")
    Single<PsLteHasLicenseResponse> hasLicense(@Path("thingName") String thingName);

    @POST("lte/register/url")
    Single<PsResendEmailForSubscriptionsResponse> resendEmailForSubscriptions(@Body JsonObject resendEmailForSubscriptionRequest);

    @POST("lte/subscription/manage-subscription")
    Completable sendManageSubscriptionEmail(@Body JsonObject manageSubscriptionRequest);

    /**
     * Posts the lost-dog-mode request body to the ldm sub-path of one collar and emits the parsed
     * change response.
     */
    @POST("gpslte/product/collars/{thingName}/ldm")
    Single<PsLteLostDogModeChangeRequestResponse> lostDogModeChangeRequest(
            @Path("thingName") String thingName,
            @Body JsonObject lostDogModeChangeRequest
    );

    /**
     * A GET whose reply body is ignored, since the Completable only reports whether the call
     * succeeded.
     */
    @GET("gpslte/product/cradles/onboarding-complete/{thingName}")
    Completable completeOnboarding(
            @Path("thingName") String thingName
    );
}
