/*
 * Retrofit interface for the door product: activity, product info and shadow state, notification
 * preferences, schedules, door preferences and schedule overrides. Every method returns a Single;
 * most emit the parsed body directly, while createSchedule and editSchedule wrap their reply in
 * NetworkResponse with PsWebServiceResult as its second type argument.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.api.retrofit.NetworkResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductNotificationResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductUpdateNotificationResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEventListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEventResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverrideResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PsApiPriroBexService {
    /**
     * date and offset are sent as query strings, and Retrofit drops either one when it is null.
     */
    @GET("prisano/product/product/{thingName}/activity")
    Single<PsCSDDoorActivityListResponse> getDoorActivities(@Path("thingName") String thingName,
                                                         @Query("date") String date,
                                                         @Query("offset") String offset);

    @GET("prisano/product/product")
    Single<PsCSDProductListResponse> getPrisaNoProducts();

    @GET("prisano/product/product/{thingName}")
    Single<PsCSDProductResponse> getDoorInfo(@Path("thingName") String thingName);

    /**
     * manualOverrideStandardDoorState sends the same PATCH to the same shadow path with the same
     * argument types; only the method name differs.
     */
    @PATCH("prisano/product/product/{thingName}/shadow")
    Single<PsCSDProductShadowResponse> updateDoorShadow(@Path("thingName") String thingName, @Body JsonObject openMode);

    @PATCH("prisano/product/product/{thingName}/shadow")
    Single<PsCSDProductShadowResponse> manualOverrideStandardDoorState(@Path("thingName") String thingName, @Body JsonObject openMode);

    /**
     * Deletes the whole door by thingName and emits a generic PsWebServiceResult.
     */
    @DELETE("prisano/product/product/{thingName}")
    Single<PsWebServiceResult> deleteDoor(@Path("thingName") String thingName);


    /* CSD Notifications */
    @GET("directory/product-preferences/{thingName}")
    Single<PsCSDProductNotificationResponse> getNotificationsForProduct(@Path("thingName") String thingName);

    /**
     * This PUT path has no thingName segment, unlike the matching notifications GET above, and
     * both use the directory/ prefix rather than prisano/.
     */
    @PUT("directory/product-preferences")
    Single<PsCSDProductUpdateNotificationResponse> updateNotificationsForProduct(@Body JsonObject notifications);


    /* CSD Schedule */
    @POST("prisano/product/schedules")
    Single<NetworkResponse<PsCSDScheduleEventListResponse, PsWebServiceResult>> createSchedule(@Body JsonObject scheduleEvent);

    /**
     * Shares createSchedule's path and NetworkResponse wrapper but uses PUT; deleteSchedule below
     * emits the list type directly.
     */
    @PUT("prisano/product/schedules")
    Single<NetworkResponse<PsCSDScheduleEventListResponse, PsWebServiceResult>> editSchedule(@Body JsonObject scheduleEvent);

    /**
     * Only scheduleId is in the path, and the reply is parsed as a schedule list.
     */
    @DELETE("prisano/product/schedules/{scheduleId}")
    Single<PsCSDScheduleEventListResponse> deleteSchedule(@Path("scheduleId") String scheduleId);

    /**
     * A single event is fetched with both thingName and scheduleId in the path, while the list
     * call below passes thingName as a query value.
     */
    @GET("prisano/product/schedules/{thingName}/{scheduleId}")
    Single<PsCSDScheduleEventResponse> getScheduleEvent(@Path("thingName") String thingName,
                                                     @Path("scheduleId") String scheduleId);

    @GET("prisano/product/schedules")
    Single<PsCSDScheduleEventListResponse> getScheduleEventsList(@Query("thingName") String thingName);


    /* CSD Preferences/Settings */
    @GET("preferences/product/prisano/{thingName}")
    Single<PsCSDProductResponse> getDoorPreferences(@Path("thingName") String thingName);

    /**
     * PATCH on the same preferences path as getDoorPreferences, with the reply parsed into the
     * same PsCSDProductResponse type.
     */
    @PATCH("preferences/product/prisano/{thingName}")
    Single<PsCSDProductResponse> updateDoorPreferences(@Path("thingName") String thingName,
                                                    @Body JsonObject doorInfo);

    /**
     * The override PATCH has no thingName segment, while getManualOverrideCurrentSchedule below
     * puts thingName in the path.
     */
    @PATCH("prisano/product/override/schedules")
    Single<PsCSDSmartOverrideResponse> manualOverrideCurrentSchedule(@Body JsonObject smartOverride);

    @GET("prisano/product/override/schedules/{thingName}")
    Single<PsCSDSmartOverrideResponse> getManualOverrideCurrentSchedule(@Path("thingName") String thingName);
}
