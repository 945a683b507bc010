package net.rensatix.platform.api.services;

import com.google.gson.s_2;

import io.reactivex.rxjava3.core.J_2;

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
    @GET("prisano/product/product/{thingName}/activity")
    J_2<PsCSDDoorActivityListResponse> getDoorActivities(@Path("thingName") String thingName,
                                                         @Query("date") String date,
                                                         @Query("offset") String offset);

    @GET("prisano/product/product")
    J_2<PsCSDProductListResponse> getPrisaNoProducts();

    @GET("prisano/product/product/{thingName}")
    J_2<PsCSDProductResponse> getDoorInfo(@Path("thingName") String thingName);

    /**
     * This and manualOverrideStandardDoorState send a PATCH to the same shadow path. Only the body
     * that callers build differs.
     */
    @PATCH("prisano/product/product/{thingName}/shadow")
    J_2<PsCSDProductShadowResponse> updateDoorShadow(@Path("thingName") String thingName, @Body s_2 openMode);

    @PATCH("prisano/product/product/{thingName}/shadow")
    J_2<PsCSDProductShadowResponse> manualOverrideStandardDoorState(@Path("thingName") String thingName, @Body s_2 openMode);

    @DELETE("prisano/product/product/{thingName}")
    J_2<PsWebServiceResult> deleteDoor(@Path("thingName") String thingName);


    /* CSD Notifications */
    @GET("directory/product-preferences/{thingName}")
    J_2<PsCSDProductNotificationResponse> getNotificationsForProduct(@Path("thingName") String thingName);

    @PUT("directory/product-preferences")
    J_2<PsCSDProductUpdateNotificationResponse> updateNotificationsForProduct(@Body s_2 notifications);


    /* CSD Schedule */
    @POST("prisano/product/schedules")
    J_2<NetworkResponse<PsCSDScheduleEventListResponse, PsWebServiceResult>> createSchedule(@Body s_2 scheduleEvent);

    @PUT("prisano/product/schedules")
    J_2<NetworkResponse<PsCSDScheduleEventListResponse, PsWebServiceResult>> editSchedule(@Body s_2 scheduleEvent);

    /**
     * The schedule is addressed by scheduleId alone, with no thingName.
     */
    @DELETE("prisano/product/schedules/{scheduleId}")
    J_2<PsCSDScheduleEventListResponse> deleteSchedule(@Path("scheduleId") String scheduleId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. The other calls here stay relative to the base URL.
     */
    @GET("/prisano/product/schedules/{thingName}/{scheduleId}")
    J_2<PsCSDScheduleEventResponse> getScheduleEvent(@Path("thingName") String thingName,
                                                     @Path("scheduleId") String scheduleId);

    /**
     * Here thingName goes as a query parameter, not as a path segment.
     */
    @GET("prisano/product/schedules")
    J_2<PsCSDScheduleEventListResponse> getScheduleEventsList(@Query("thingName") String thingName);


    /* CSD Preferences/Settings */
    @GET("preferences/product/prisano/{thingName}")
    J_2<PsCSDProductResponse> getDoorPreferences(@Path("thingName") String thingName);

    @PATCH("preferences/product/prisano/{thingName}")
    J_2<PsCSDProductResponse> updateDoorPreferences(@Path("thingName") String thingName,
                                                    @Body s_2 doorInfo);

    /**
     * The product is not in the path, so the body must identify it. The GET below takes thingName
     * in the path.
     */
    @PATCH("prisano/product/override/schedules")
    J_2<PsCSDSmartOverrideResponse> manualOverrideCurrentSchedule(@Body s_2 smartOverride);

    @GET("prisano/product/override/schedules/{thingName}")
    J_2<PsCSDSmartOverrideResponse> getManualOverrideCurrentSchedule(@Path("thingName") String thingName);
}
