/*
 * Reads, creates and updates reminders for a product by thing name, and all three calls reply with
 * PsReminderResponse.
 */
package net.rensatix.platform.api.services;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.belnelix.PsReminderResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PsApiReminderService {

    @GET("reminder/{thingName}")
    Observable<PsReminderResponse> getReminderForProduct(@Path("thingName") String thingName);

    @POST("reminder")
    Observable<PsReminderResponse> postReminder(@Body JsonObject post);

    /**
     * The update path ends in an extra patch segment, unlike the read path reminder/{thingName},
     * so these two calls never hit the same URL.
     */
    @PATCH("reminder/{thingName}/patch")
    Observable<PsReminderResponse> updateReminder(@Path("thingName") String thingName, @Body JsonObject patch);
}
