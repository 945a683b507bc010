package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.J_2;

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
    Completable saveFriendlyName(@Path("thingName") String thingName, @Body s_2 friendlyName, @Path("productType") String productType);

    @DELETE("gpslte/product/collars/{thingName}")
    Completable velnoNix(@Path("thingName") String thingName);

    @DELETE("gpslte/product/cradles/{thingName}")
    Completable removeCradle(@Path("thingName") String thingName);

    @GET("gpslte/product/collars")
    J_2<PsLteCollarListResponse> getLteCollarsList();

    @GET("gpslte/product/cradles")
    J_2<PsLteCradleListResponse> getLteCradlesList();

    @GET("gpslte/product/collars/{thingName}")
    J_2<PsLteCollarResponse> getLteCollarByThingName(@Path("thingName") String thingName);

    @GET("gpslte/product/cradles/{thingName}")
    J_2<PsLteCradleResponse> getLteCradleByThingName(@Path("thingName") String thingName);

    /**
     * A fence is created here and later addressed by fenceId. PUT replaces the whole fence, while
     * PATCH on the same path is used for the name.
     */
    @POST("gpslte/product/fences")
    J_2<PsWelraLixResponse> createFence(@Body s_2 fence);

    @PUT("gpslte/product/fences/{fenceId}")
    J_2<PsWelraLixResponse> updateFence(@Path("fenceId") String fenceId, @Body s_2 fence);

    @PATCH("gpslte/product/fences/{fenceId}")
    J_2<PsWelraLixResponse> updateFenceName(@Path("fenceId") String fenceId, @Body s_2 fence);

    @DELETE("gpslte/product/fences/{fenceId}")
    Completable removeFence(@Path("fenceId") String fenceId);

    @GET("gpslte/product/fences")
    J_2<PsLteFencesListResponse> getLteFencesList();

    /**
     * The product-type segment is fixed in the path, so this only fits collars. Cradles use
     * saveCradleNotifications.
     */
    @PATCH("preferences/user/product/wirelessfence_1_gpsltecollar/{thingName}")
    Completable saveCollarNotifications(@Path("thingName") String thingName, @Body s_2 body);

    @PATCH("preferences/user/product/wirelessfence_1_gpsltecradle/{thingName}")
    Completable saveCradleNotifications(@Path("thingName") String thingName, @Body s_2 body);

    /**
     * A POST because the request needs a body, even though the call only returns boundary data.
     */
    @POST("gpslte/product/fences/safestart-altitude")
    J_2<PsBoundaryCoordinateResponse> getSafeStartData(@Body s_2 probeLicenseRequest);

    @GET("gnss/ephemeris")
    J_2<PsLteEphemerisResponse> getEphemerisData();

    @GET("lte/license/{thingName}")
    J_2<PsLteHasLicenseResponse> hasLicense(@Path("thingName") String thingName);

    @POST("lte/register/url")
    J_2<PsResendEmailForSubscriptionsResponse> resendEmailForSubscriptions(@Body s_2 resendEmailForSubscriptionRequest);

    @POST("lte/subscription/manage-subscription")
    Completable sendManageSubscriptionEmail(@Body s_2 manageSubscriptionRequest);

    /**
     * The collar goes in the path and the requested mode in the body. Unlike the other collar
     * writes, this one returns a response model.
     */
    @POST("gpslte/product/collars/{thingName}/ldm")
    J_2<PsLteLostDogModeChangeRequestResponse> lostDogModeChangeRequest(
            @Path("thingName") String thingName,
            @Body s_2 lostDogModeChangeRequest
    );

    /**
     * A GET that is read as a Completable, so only the status counts and any body is ignored.
     */
    @GET("gpslte/product/cradles/onboarding-complete/{thingName}")
    Completable completeOnboarding(
            @Path("thingName") String thingName
    );
}
