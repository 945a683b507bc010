package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsProductUpdateResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.belnelix.PsProductActivityResponse;
import net.rensatix.platform.data.models.belnelix.PsProductRakeResponse;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Path values are percent-encoded, so a thingName containing '/' stays one segment.
 */
public interface PsApiProductService {

    @GET("product/{thingName}/activity")
    Observable<PsProductActivityResponse> getProductActivity(@Path("thingName") String thingName);

    @GET("product")
    Observable<PsProductResponse> getListOfProducts();

    /**
     * Single, so one response or one error, while the list call is an Observable.
     */
    @GET("product/{thingName}")
    Single<PsProductResponse> getProductByThingName(@Path("thingName") String thingName);

    @GET("product/{thingName}/rake-count/daily")
    Single<PsProductRakeResponse> getProductRakeCountDaily(@Path("thingName") String thingName);

    /**
     * No body is passed, so an empty one is sent; each subscription, retries included, posts
     * another rake-now request.
     */
    @POST("product/{thingName}/rake-now")
    Observable<PsWebServiceResult> rakeProduct(@Path("thingName") String thingName);

    @DELETE("product/{thingName}")
    Observable<PsWebServiceResult> removeBelneLix(@Path("thingName") String thingName);

    /**
     * Shadow and settings take the same body type; the final path segment alone decides which is
     * patched.
     */
    @PATCH("product/{thingName}/shadow")
    Observable<PsProductUpdateResponse> updateProductShadow(@Path("thingName") String thingName, @Body JsonObject patch);

    @PATCH("product/{thingName}/settings")
    Observable<PsProductUpdateResponse> updateProductSettings(@Path("thingName") String thingName, @Body JsonObject patch);

    /** The cats a litter box 3 knows (an event's pet choice, the pet filters). The litter box 3 replies are read by ThingGuardCalls.kt. */
    @GET("product/{thingName}/pets")
    Single<JsonObject> getScf3Pets(@Path("thingName") String thingName);

    /** The litter box 3 products of the account (the device filters). */
    @GET("product")
    Single<JsonObject> getScf3Products();

    /** One litter box 3 product, as the product list's single entry. */
    @GET("product/{thingName}")
    Single<JsonObject> getScf3Product(@Path("thingName") String thingName);

    /** A litter box 3's events, newest first (pet visits and rakes). */
    @GET("product/{thingName}/activity")
    Single<JsonObject> getScf3Activities(@Path("thingName") String thingName);

    /** Patches one event: its pet ({"petId"}) or its waste type ({"petWasteType"}). */
    @PATCH("product/{thingName}/activity/{activityId}")
    Single<PsWebServiceResult> updateScf3Activity(@Path("thingName") String thingName, @Path("activityId") String activityId, @Body JsonObject patch);

    @DELETE("product/{thingName}/activity/{activityId}")
    Single<PsWebServiceResult> deleteScf3Activity(@Path("thingName") String thingName, @Path("activityId") String activityId);
}
