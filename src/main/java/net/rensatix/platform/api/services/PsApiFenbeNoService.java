/*
 * Declares Retrofit endpoints for products addressed by thing name: create, read, list, patch,
 * delete, replace preferences and post log data. Each request is built relative to the base URL of
 * the Retrofit instance that creates this service. Retrofit URL-encodes the thingName value into
 * the path. Bodies are plain Gson objects, so the caller sets every field.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductListResponse;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PsApiFenbeNoService {

    /**
     * Uses PUT on the preferences sub-path but replies with the product type, the same type that
     * createProduct and getProduct return, not a separate preferences type.
     */
    @PUT("product/{thingName}/preferences")
    Observable<PsSDTProductResponse> createOrReplaceProductPreferences(@Path("thingName") String thingName, @Body JsonObject put);

    @POST("product")
    Observable<PsSDTProductResponse> createProduct(@Body JsonObject post);

    @DELETE("product/{thingName}")
    Observable<PsWebServiceResult> deleteProduct(@Path("thingName") String thingName);

    @GET("product/{thingName}")
    Observable<PsSDTProductResponse> getProduct(@Path("thingName") String thingName);

    @GET("product")
    Observable<PsSDTProductListResponse> getListOfAllProducts();

    @POST("product/{thingName}/log")
    Observable<PsWebServiceResult> logData(@Path("thingName") String thingName, @Body JsonObject post);

    @PATCH("product/{thingName}")
    Observable<PsSDTProductResponse> updateProduct(@Path("thingName") String thingName, @Body JsonObject patch);
}
