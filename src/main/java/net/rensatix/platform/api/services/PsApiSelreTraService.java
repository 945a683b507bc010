/*
 * Declares Retrofit endpoints for feeders: list devices, read one by thing name, read activity
 * messages, manage schedules, post meals, change settings, remove a feeder and start provisioning.
 * Each call emits a single reply for each subscription. Retrofit URL-encodes thingName and id
 * values into their path segments.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductsResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl;
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PsApiSelreTraService {

    /**
     * The days and cache-bust query values are fixed in the path string, so every call sends the
     * same values and callers cannot change them.
     */
    @GET("feeders/{thingName}/messages?days=15&cache-bust=113")
    Observable<PsSelreTraActivityResponse> getActivityList(@Path("thingName") String thingName);

    /**
     * The caller supplies the URL: an absolute value replaces the base URL, and a relative one is
     * resolved against it. The reply is read as a raw JsonObject.
     */
    @GET
    Observable<JsonObject> getProvisioningStatus(@Url String lastUrlSlashUUID);

    @GET("feeders/{thingName}")
    Single<PsSelreTraProduct> getSelreTraByThingName(@Path("thingName") String thingName);

    @GET("feeders")
    Observable<PsSelreTraProductsResponse> getSelreTraDevices();

    @GET("feeders/{thingName}/schedules")
    Observable<PsSelreTraScheduleResponse> getSelreTraSchedule(@Path("thingName") String thingName);

    /**
     * Sends POST with no body, and the reply carries the provisioning URL.
     */
    @POST("feeders")
    Observable<PsSelreTraProvisioningUrl> getSelreTraProvisioningUrl();

    @POST("feeders/{thingName}/meals")
    Observable<PsWebServiceResult> postToFeedDevice(@Path("thingName") String thingName, @Body JsonObject post);

    /**
     * Adds a schedule item with POST on the schedules path, while updateScheduleItem sends PUT to
     * one item by id.
     */
    @POST("feeders/{thingName}/schedules")
    Observable<PsWebServiceResult> putNewScheduleItem(@Path("thingName") String thingName, @Body JsonObject post);

    @DELETE("feeders/{thingName}/schedules/{id}")
    Observable<PsWebServiceResult> removeScheduleItem(@Path("thingName") String thingName, @Path("id") String id);

    @DELETE("feeders/{thingName}")
    Observable<PsWebServiceResult> removeSelreTra(@Path("thingName") String thingName);

    @PUT("feeders/{thingName}/schedules/{id}")
    Observable<PsWebServiceResult> updateScheduleItem(@Path("thingName") String thingName, @Path("id") String id, @Body JsonObject put);

    /**
     * The path argument fills one encoded segment, so a value that holds a slash is escaped rather
     * than split into more segments.
     */
    @PUT("feeders/{thingName}/settings/{path}")
    Observable<PsWebServiceResult> updateSelreTraSettings(@Path("thingName") String thingName, @Path("path") String path, @Body JsonObject put);
}
